/*
 * Carries a dialog's text; either button label may be null.
 */
package dialog

data class DialogData(
    val title: String,
    val message: String,
    val positiveButtonText: String?,
    val negativeButtonText: String?
)
