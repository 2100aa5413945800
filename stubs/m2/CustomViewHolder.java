// Stand-in for an obfuscated maker class (m2.CustomViewHolder): holds a page's full-screen view; the code only declares a field of it.
package m2;

public class CustomViewHolder {
}
