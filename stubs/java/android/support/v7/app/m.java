// Stand-in for the support library's type that CheckHistoryDao and CheckRankDao extend; nothing of it
// is called.
package android.support.v7.app;

public class m {
}
