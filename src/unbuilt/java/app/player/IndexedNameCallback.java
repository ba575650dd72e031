/*
 * Receives a name string, reports the fixed index to indexCallback, then passes the name to
 * nameCallback, so listeners always see the index first.
 */
package app.player;

public final class IndexedNameCallback implements c5.c_2 {

    public final c5.c_2 indexCallback;
    public final int index;

    public final c5.c_2 nameCallback;

    public IndexedNameCallback(int index, c5.c_2 indexCallback, c5.c_2 nameCallback) {
        this.indexCallback = indexCallback;
        this.index = index;
        this.nameCallback = nameCallback;
    }

    @Override
    public final java.lang.Object a(java.lang.Object obj) {
        // An argument that is not a String fails this cast before either callback runs.
        java.lang.String name = (java.lang.String) obj;
        d5.k_2.e(name, "it");
        java.lang.Integer boxedIndex = index;
        indexCallback.a(boxedIndex);
        nameCallback.a(name);
        return Q4.o_2.a;
    }
}
