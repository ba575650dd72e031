/*
 * Holds the library as five collections and produces new states instead of changing itself.
 * updateList rebuilds the slug list for one list id, builds a new map and hands it to copy, which
 * takes every field it is not given from the source state. equals, hashCode and toString cover all
 * five fields, so two states with equal collections compare equal.
 */
package app.movie.viewmodel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Immutable snapshot of the user's library: watch history, favorites,
 * favorite slugs, user lists and the slugs in each list.
 */
public final class TvLibraryState {

    public final List watchHistory;
    public final List favorites;
    public final Set<String> favoriteSlugs;
    public final List lists;
    /** Slugs per list, keyed by list id. */
    public final Map<String, List<String>> slugsByList;

    public TvLibraryState(List watchHistory, List favorites, Set favoriteSlugs, List lists, Map slugsByList) {
        d5.k_2.e(watchHistory, "watchHistory");
        d5.k_2.e(favorites, "favorites");
        d5.k_2.e(lists, "lists");
        d5.k_2.e(slugsByList, "slugsByList");
        this.watchHistory = watchHistory;
        this.favorites = favorites;
        this.favoriteSlugs = favoriteSlugs;
        this.lists = lists;
        this.slugsByList = slugsByList;
    }

    public TvLibraryState() {
        this(R4.v_2.s, R4.v_2.s, R4.x_2.s, R4.v_2.s, R4.w_2.s);
    }

    /**
     * Returns a new state; this state's map is copied rather than edited.
     */
    public final TvLibraryState updateList(String listId, String slug, boolean isAdding) {
        d5.k_2.e(listId, "listId");
        d5.k_2.e(slug, "slug");
        Map<String, List<String>> newSlugsByList = this.slugsByList;
        List movieSlugs = newSlugsByList.get(listId);
        // An id with no entry yet starts from R4.v_2.s, and the put below then adds that id to the
        // new map.
        if (movieSlugs == null) {
            movieSlugs = R4.v_2.s;
        }
        List<String> updatedSlugs;
        if (isAdding) {
            updatedSlugs = R4.m_2.S(R4.m_2.e0(movieSlugs, slug));
        } else {
            // Removal keeps each slug for which d5.k_2.a(slug, target) is false, so every matching
            // entry is dropped, not only the first one.
            ArrayList arrayList = new ArrayList();
            for (Object obj : movieSlugs) {
                if (!d5.k_2.a((String) obj, slug)) {
                    arrayList.add(obj);
                }
            }
            updatedSlugs = arrayList;
        }
        Map newSlugsByList2;
        // With no lists yet, the result is a one-entry singletonMap; otherwise a LinkedHashMap
        // copy keeps the existing order, and put replaces an existing id in place or appends a new
        // id at the end.
        if (newSlugsByList.isEmpty()) {
            newSlugsByList2 = Collections.singletonMap(listId, updatedSlugs);
            d5.k_2.d(newSlugsByList2, "singletonMap(...)");
        } else {
            LinkedHashMap linkedHashMap = new LinkedHashMap(newSlugsByList);
            linkedHashMap.put(listId, updatedSlugs);
            newSlugsByList2 = linkedHashMap;
        }
        // Mask 15 is 1+2+4+8: bits 1 and 4 keep the current watch history and favorite slugs, so
        // the nulls are never used, while bit 16 is clear, so the new map is taken.
        return copy(this, null, null, newSlugsByList2, 15);
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TvLibraryState)) return false;
        TvLibraryState state = (TvLibraryState) other;
        return d5.k_2.a(this.watchHistory, state.watchHistory) && d5.k_2.a(this.favorites, state.favorites) && d5.k_2.a(this.favoriteSlugs, state.favoriteSlugs) && d5.k_2.a(this.lists, state.lists) && d5.k_2.a(this.slugsByList, state.slugsByList);
    }

    public final int hashCode() {
        // Uses the usual 31-based fold in field order,
        // ((((watchHistory*31+favorites)*31+favoriteSlugs)*31+lists)*31+slugsByList), over the
        // same five fields as equals.
        return this.slugsByList.hashCode() + ((this.lists.hashCode() + ((this.favoriteSlugs.hashCode() + ((this.favorites.hashCode() + (this.watchHistory.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "TvLibraryState(watchHistory=" + this.watchHistory + ", favorites=" + this.favorites + ", favoriteSlugs=" + this.favoriteSlugs + ", lists=" + this.lists + ", slugsByList=" + this.slugsByList + ")";
    }

    /** Bits 1, 4 and 16 of {@code i} keep the current watch history, favorite slugs and slugs by list. */
    public static TvLibraryState copy(TvLibraryState tvLibraryState, List watchHistory, LinkedHashSet favoriteSlugs, Map slugsByList, int i) {
        List list = watchHistory;
        Set set = favoriteSlugs;
        Map map = slugsByList;
        if ((i & 1) != 0) {
            list = tvLibraryState.watchHistory;
        }
        List watchHistory2 = list;
        if ((i & 4) != 0) {
            set = tvLibraryState.favoriteSlugs;
        }
        Set favoriteSlugs2 = set;
        if ((i & 16) != 0) {
            map = tvLibraryState.slugsByList;
        }
        Map slugsByList2 = map;
        // Favorites and lists always come from the source state; bits 2 and 8 of i have no effect
        // here.
        List favorites = tvLibraryState.favorites;
        List lists = tvLibraryState.lists;
        // The checks run on the chosen values, so a clear bit paired with a null argument fails
        // here instead of producing a state.
        d5.k_2.e(watchHistory2, "watchHistory");
        d5.k_2.e(favorites, "favorites");
        d5.k_2.e(favoriteSlugs2, "favoriteSlugs");
        d5.k_2.e(lists, "lists");
        d5.k_2.e(slugsByList2, "slugsByList");
        return new TvLibraryState(watchHistory2, favorites, favoriteSlugs2, lists, slugsByList2);
    }
}
