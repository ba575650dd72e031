/*
 * Fills a LazyRow with one item per movie in the list. It builds a key factory and a content-type
 * lookup over the same list, wraps a MovieItemContent2 that holds the selection index, the
 * modifier and the callbacks, and registers all of them with the row scope in a single call sized
 * to the list.
 */
package app.player;

import java.util.List;

public final class LazyRowContent implements c5.c_2 {
    public final List movies;
    public final int selectedIndex;
    public final n0.x_2 modifier;
    public final c5.c_2 sectionItems;
    public final c5.a_2 onSelect;
    public final c5.a_2 onLeaveLeft;
    public final c5.c_2 onLeaveRight;
    public final R.Y_2 state;

    public LazyRowContent(List list, int i, n0.x_2 modifier, c5.c_2 composeSlotBuilder, c5.a_2 clickCallback, c5.a_2 clickCallback2, c5.c_2 composeSlotBuilder2, R.Y_2 componentHandle) {
        this.movies = list;
        this.selectedIndex = i;
        this.modifier = modifier;
        this.sectionItems = composeSlotBuilder;
        this.onSelect = clickCallback;
        this.onLeaveLeft = clickCallback2;
        this.onLeaveRight = composeSlotBuilder2;
        this.state = componentHandle;
    }

    @Override
    public final Object a(Object obj) {
        z.f lazyRowScope = (z.f) obj;
        d5.k_2.e(lazyRowScope, "$this$LazyRow");
        app.dispatch.DispatchKey keyHasher = new app.dispatch.DispatchKey(15, (byte) 0);
        List list = this.movies;
        int size = list.size();
        app.tv.text.KeyLambda keyFactory = new app.tv.text.KeyLambda(8, keyHasher, list);
        ContentTypeLookup typeLookup = new ContentTypeLookup(4, list);
        // The movie list is passed twice, in the first and fourth positions, so item content reads
        // from the same list the keys and content types come from.
        MovieItemContent2 itemContent = new MovieItemContent2(list, this.selectedIndex, this.modifier, list, this.sectionItems, this.onSelect, this.onLeaveLeft, this.onLeaveRight, this.state);
        lazyRowScope.p(size, keyFactory, typeLookup, new c0.e_2(2039820996, itemContent, true));
        return Q4.o_2.a;
    }
}
