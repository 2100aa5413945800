// Stand-in for the maker's obfuscated e.u.c.a.c.MultiItem (a list item that names its view type).
package e.u.c.a.c;

public interface MultiItem {
    int getItemType();
}
