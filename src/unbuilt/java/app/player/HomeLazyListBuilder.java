/*
 * Fills a LazyColumn receiver with the home screen: an optional leading item keyed
 * "hero-with-first-section", then one row per entry of sections. Every field is set once at
 * construction and passed on to the item content objects, SectionItemContent for the hero item and
 * SectionListItemContent for the rows; the builder itself only keeps them in final fields. The
 * list therefore has sections.size() items, plus one when heroMovie is not null. For example, five
 * sections with a hero movie give six items.
 */
package app.player;

import com.chophim.tv.data.MovieDto;
import com.chophim.tv.data.TvSectionDto;

import java.util.List;
import java.util.Map;

public final class HomeLazyListBuilder implements c5.c_2 {
    public final MovieDto heroMovie;
    public final List sections;
    public final List secondList;
    public final n0.x_2 firstFocus;
    public final n0.x_2 secondFocus;
    public final R.e0_2 intState;
    public final c5.c_2 firstHandler;
    public final c5.c_2 secondHandler;
    public final c5.a_2 action;
    public final m5.u scope;
    public final z.q_2 listState;
    public final int primaryIndex;
    public final TvSectionDto firstSection;
    public final boolean enabled;
    public final int secondaryIndex;
    public final List thirdList;
    public final Map firstMap;
    public final Map secondMap;
    public final Map thirdMap;
    public final R.Y_2 state;

    public HomeLazyListBuilder(int primaryIndex, int secondaryIndex, R.Y_2 state, R.e0_2 intState, c5.a_2 action,
            c5.c_2 firstHandler, c5.c_2 secondHandler, MovieDto heroMovie, TvSectionDto firstSection, List sections,
            List secondList, List thirdList, Map firstMap, Map secondMap, Map thirdMap, m5.u scope,
            n0.x_2 firstFocus, n0.x_2 secondFocus, z.q_2 listState, boolean enabled) {
        this.heroMovie = heroMovie;
        this.sections = sections;
        this.secondList = secondList;
        this.firstFocus = firstFocus;
        this.secondFocus = secondFocus;
        this.intState = intState;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.action = action;
        this.scope = scope;
        this.listState = listState;
        this.primaryIndex = primaryIndex;
        this.firstSection = firstSection;
        this.enabled = enabled;
        this.secondaryIndex = secondaryIndex;
        this.thirdList = thirdList;
        this.firstMap = firstMap;
        this.secondMap = secondMap;
        this.thirdMap = thirdMap;
        this.state = state;
    }

    @Override
    public final Object a(Object scopeArg) {
        z.f listScope = (z.f) scopeArg;
        d5.k_2.e(listScope, "$this$LazyColumn");
        MovieDto heroMovie = this.heroMovie;
        List sections = this.sections;
        n0.x_2 firstFocus = this.firstFocus;
        n0.x_2 secondFocus = this.secondFocus;
        c5.c_2 firstHandler = this.firstHandler;
        c5.a_2 action = this.action;
        m5.u scope = this.scope;
        z.q_2 listState = this.listState;
        int primaryIndex = this.primaryIndex;
        TvSectionDto firstSection = this.firstSection;
        boolean enabled = this.enabled;
        int secondaryIndex = this.secondaryIndex;
        List thirdList = this.thirdList;
        Map firstMap = this.firstMap;
        Map secondMap = this.secondMap;
        Map thirdMap = this.thirdMap;
        R.Y_2 state = this.state;
        // When heroMovie is null no hero item is added and the rows start the list. The hero
        // content is also the only receiver of secondList, secondHandler and intState.
        if (heroMovie != null) {
            SectionItemContent heroContent = new SectionItemContent(primaryIndex, secondaryIndex, state, intState,
                    action, firstHandler, secondHandler, heroMovie, firstSection, secondList, thirdList, sections,
                    firstMap, secondMap, thirdMap, scope, firstFocus, secondFocus, listState, enabled);
            o.d_2.k(listScope, "hero-with-first-section", new c0.e_2(1622308458, heroContent, true), 1);
        }
        A.h_2 keyFunction = new A.h_2(13, (byte) 0);
        // The size is read once here. The key object and the content-type object are both built
        // over the same sections list that the count is taken from.
        int size = sections.size();
        E.I_2 itemKey = new E.I_2(9, keyFunction, sections);
        ContentTypeLambda contentType = new ContentTypeLambda(5, sections);
        SectionListItemContent rowContent = new SectionListItemContent(sections, sections, thirdMap, firstMap,
                thirdList, enabled, firstSection, secondaryIndex, listState, scope, secondMap, firstFocus,
                primaryIndex, action, firstHandler, state, secondFocus);
        // Rows are added after the hero item, so when a hero exists the first section row sits at
        // position 1.
        listScope.p(size, itemKey, contentType, new c0.e_2(2039820996, rowContent, true));
        return Q4.o_2.a;
    }
}
