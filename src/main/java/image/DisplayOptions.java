package image;

/** How ImageLoader shows a picture: the resource shown while it loads and when it fails (0: none). */
public class DisplayOptions {
    public static final Companion Companion = new Companion();
    /** The same builder source, as the joined-boards list names it. */
    public static final Companion defaults = Companion;

    public final int placeholder;
    public final int error;
    /** The size the picture is loaded at, in pixels (0: the view's). */
    public final int width;
    public final int height;
    /** Shown cut to a circle. */
    public final boolean circleCrop;
    /** Corners rounded by this many dp (0: square). */
    public final int cornerRadius;
    /** Cropped to fill the view from its centre. */
    public final boolean centerCrop;

    private DisplayOptions(Builder builder) {
        this.placeholder = builder.placeholder;
        this.error = builder.error;
        this.width = builder.width;
        this.height = builder.height;
        this.circleCrop = builder.circleCrop;
        this.cornerRadius = builder.cornerRadius;
        this.centerCrop = builder.centerCrop;
    }

    /** A new builder (the form Kotlin callers use: DisplayOptions.builder()). */
    public static Builder builder() {
        return new Builder();
    }

    public static class Companion {
        public Builder builder() {
            return new Builder();
        }
    }

    public static class Builder {
        private int placeholder;
        private int error;
        private int width;
        private int height;
        private boolean circleCrop;
        private int cornerRadius;
        private boolean centerCrop;

        public Builder cornerRadius(int dp) {
            this.cornerRadius = dp;
            return this;
        }

        public Builder centerCrop() {
            this.centerCrop = true;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder circleCrop(boolean circleCrop) {
            this.circleCrop = circleCrop;
            return this;
        }

        public Builder placeholder(int res) {
            this.placeholder = res;
            return this;
        }

        public Builder error(int res) {
            this.error = res;
            return this;
        }

        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }
}
