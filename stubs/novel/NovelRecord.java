// Stand-in for the Pangolin novel SDK's reading record (novel.NovelRecord): one book the user has read.
package novel;

public class NovelRecord {
    public final String bookId;
    public final String bookName;
    public final String coverUrl;

    public NovelRecord(String bookId, String bookName, String coverUrl) {
        this.bookId = bookId;
        this.bookName = bookName;
        this.coverUrl = coverUrl;
    }
}
