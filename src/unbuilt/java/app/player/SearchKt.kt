/*
 * Builds a TV search screen. SearchScreen keeps a retry counter, the search state, two focus
 * requesters, a focused index and a restore flag in remembered slots, then launches three effects:
 * one restores the saved grid position, one runs the search and one follows scrolling. SearchBar
 * draws the text field with a back-key handler and a focus-tracking decoration. Below the header
 * the screen switches on SearchState and shows a prompt, a searching notice, an error with retry,
 * a no-results message or a MovieRow of results. restoreScrollPosition is the suspend step that
 * moves the grid to a saved TvGridScrollState and then focuses it.
 */
package app.player

import app.movie.viewmodel.SessionRefreshAction
import app.movie.viewmodel.SuspendTaskContinuation
import app.ui.theme.BackgroundColor
import app.ui.theme.TextColor
import com.chophim.tv.data.MovieRepository
import kotlin.coroutines.coroutineContext

fun SearchBar(
    text: String,
    onValueChange: c5.c_2,
    focusRequester: n0.x_2,
    onBack: c5.a_2,
    modifier: i0.o_2,
    composer: R.F_2,
    changed: Int,
) {
    composer.d0(1929613353)
    // Each parameter owns a 3-bit slot of changed. A zero slot is filled here from composer.f or
    // composer.h: it gets the higher value (4, 32, 256, 2048, 16384) when that call returns true
    // and the lower value (2, 16, 128, 1024, 8192) otherwise. A nonzero slot is kept as the caller
    // passed it.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(text)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onValueChange)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.f(focusRequester)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(onBack)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
    }
    // The mask 0x2493 picks bit 0 plus the low bit of each of the five slots, and 9362 is that
    // mask without bit 0. The skip path therefore needs bit 0 clear and every slot at its low
    // value, for example 2|16|128|1024|8192 = 9362.
    if ((dirty and 0x2493) == 9362 && composer.F()) {
        composer.W()
    } else {
        composer.b0(1252203018)
        // The focused flag is created with false only while the slot still holds the empty value,
        // so later passes reuse the same state object.
        var cachedFocused = composer.Q()
        val empty = R.j_2.a
        if (cachedFocused === empty) {
            cachedFocused = R.p_2.x(false)
            composer.m0(cachedFocused)
        }
        val focused = cachedFocused as R.Y_2
        composer.p(false)
        val style = T0.O_2(TextColor, o4.b_2.u(21), X0.k_2.w, 0L, 0, 0L, 16777208)
        val keyboard = E.X_2(0, 119)
        val weighted = n0.d_2.k(x.a_2.h(modifier, 1.0F), focusRequester)
        composer.b0(1252219405)
        // 0x1c00 isolates onBack's slot in bits 10 to 12. Only the value 2048 rebuilds the key
        // handler; any other slot value keeps the cached one unless the slot is empty.
        val onBackChanged = (dirty and 0x1c00) == 2048
        var cachedKeyHandler = composer.Q()
        if (onBackChanged || cachedKeyHandler === empty) {
            cachedKeyHandler = KeyEventHandler3(onBack, 13)
            composer.m0(cachedKeyHandler)
        }
        val keyHandler = cachedKeyHandler as c5.c_2
        composer.p(false)
        val wrapped = A0.d_2.e(weighted, keyHandler)
        composer.b0(1252230434)
        var cachedFocusState = composer.Q()
        if (cachedFocusState === empty) {
            cachedFocusState = E.q0_2(focused, 23)
            composer.m0(cachedFocusState)
        }
        val focusState = cachedFocusState as c5.c_2
        composer.p(false)

        // Only the text and onValueChange slots (0xe and 0x70) are forwarded from dirty, combined
        // with the fixed flags 0x6180000.
        E.j_2.a(
            text, onValueChange, n0.d_2.t(wrapped, focusState), false, style, keyboard, null, true, 0, 0, null, null, null,
            c0.f.d(1295319628, SearchFieldDecoration(focused, text), composer), composer,
            (dirty and 0x70) or ((dirty and 0xe) or 0x6180000), 32408,
        )
    }
    // The holder gets every argument plus the original changed rather than dirty, so a rerun
    // checks the slots again from the caller's bits.
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        scopeUpdate.d = SearchBarRecompose(text, onValueChange, focusRequester, onBack, modifier, changed)
    }
}

fun SearchScreen(
    query: String,
    onQueryChange: c5.c_2,
    onBack: c5.a_2,
    onOpenMovie: c5.c_2,
    range: TvGridScrollState,
    onIndexChange: c5.c_2,
    repository: MovieRepository,
    composer: R.F_2,
    changed: Int,
) {
    composer.d0(-648295960)
    // Unlike SearchBar, each computed slot is ORed in regardless of changed. 0x80000 always marks
    // the repository slot, while the onBack and onIndexChange slots come only from changed.
    val dirty = changed or (if (composer.f(query)) 4 else 2) or (if (composer.h(onQueryChange)) 32 else 16) or
        (if (composer.h(onOpenMovie)) 2048 else 1024) or (if (composer.f(range)) 16384 else 8192) or 0x80000
    val repo: MovieRepository
    // 0x92493 checks bit 0 and the low bit of the slots at bits 1, 4, 7, 10, 13, 16 and 19, and
    // 599186 is the same pattern without bit 0. Skipping therefore needs every one of those slots
    // at its low value.
    if ((0x92493 and dirty) == 599186 && composer.F()) {
        composer.W()
        repo = repository
    } else {
        composer.Y()
        val empty = R.j_2.a
        val resolvedRepository: MovieRepository
        val params: Int
        // When bit 0 of changed is set and composer.C() is false, the passed repository is kept.
        // Otherwise MovieRepository.Companion.get() is called once and cached, and later passes
        // reuse that instance instead of the argument.
        if ((changed and 1) != 0 && !composer.C()) {
            composer.W()
            // Clearing bits 19 to 21 drops the repository slot, so the masks below see only the
            // other parameters.
            params = dirty and 0x380000.inv()
            resolvedRepository = repository
        } else {
            composer.b0(671030816)
            var cachedRepository = composer.Q()
            if (cachedRepository === empty) {
                cachedRepository = MovieRepository.Companion.get()
                composer.m0(cachedRepository)
            }
            resolvedRepository = cachedRepository as MovieRepository
            composer.p(false)
            params = dirty and 0x380000.inv()
        }
        composer.q()
        composer.b0(671032735)
        var cachedRetryCount = composer.Q()
        if (cachedRetryCount === empty) {
            cachedRetryCount = R.e0_2(0)
            composer.m0(cachedRetryCount)
        }
        val retryCount = cachedRetryCount as R.e0_2
        var cachedSearchState = a3.a_2.s(composer, false, 671034396)
        val idle = IdleState
        if (cachedSearchState === empty) {
            cachedSearchState = R.p_2.x(idle)
            composer.m0(cachedSearchState)
        }
        val searchState = cachedSearchState as R.Y_2
        val cachedSearchFocus = a3.a_2.s(composer, false, 671037179)
        val searchFocus = (if (cachedSearchFocus === empty) a3.a_2.y(composer) else cachedSearchFocus) as n0.x_2
        val cachedGridFocus = a3.a_2.s(composer, false, 671039131)
        val gridFocus = (if (cachedGridFocus === empty) a3.a_2.y(composer) else cachedGridFocus) as n0.x_2
        composer.p(false)
        val gridState = A.O_2.a(composer)

        val retryValue = retryCount.j()
        composer.b0(671042639)
        val queryFlags = params and 0xe
        val queryChanged = queryFlags == 4
        // A new query (queryFlags equal to 4) or a new retry value rebuilds focusedIndex from
        // range.focusedIndex, which drops focus moves made in the previous result set.
        val focusKeysChanged = composer.d(retryValue) or queryChanged
        var cachedFocusedIndex = composer.Q()
        if (focusKeysChanged || cachedFocusedIndex === empty) {
            cachedFocusedIndex = R.e0_2(range.focusedIndex)
            composer.m0(cachedFocusedIndex)
        }
        val focusedIndex = cachedFocusedIndex as R.e0_2
        composer.p(false)

        val restoreKey = retryCount.j()
        composer.b0(671046422)
        // This flag uses the same keys as focusedIndex, so a new query or a retry re-evaluates
        // whether a saved position still needs restoring.
        val restoreKeysChanged = (queryFlags == 4) or composer.d(restoreKey)
        var cachedRestoreDone = composer.Q()
        if (restoreKeysChanged || cachedRestoreDone === empty) {
            // Nothing to restore when no position or focus was saved.
            cachedRestoreDone = R.p_2.x(range.index <= 0 && range.offset <= 0 && range.focusedIndex < 0)
            composer.m0(cachedRestoreDone)
        }
        val restoreDone = cachedRestoreDone as R.Y_2
        composer.p(false)
        val restoreDoneValue = restoreDone.value as Boolean

        // These two states carry the current restore and focus values into the scroll effect,
        // which reads them after launch rather than the values captured in this pass.
        val restoreDoneState = R.p_2.C(restoreDoneValue, composer)
        val focusedIndexState = R.p_2.C(focusedIndex.j(), composer)

        composer.b0(671109355)
        val rangeFlags = (params and 0xe000) xor 0x6000
        // Worked example for range's slot: a value of 16384 makes the second test true. A value of
        // 8192 gives rangeFlags 0x2000 xor 0x6000 = 16384, which is not greater than 16384, and a
        // masked value of 8192, so only a changed query rebuilds the effect.
        val restoreEffectChanged =
            queryChanged or ((rangeFlags > 16384 && composer.f(range)) || (params and 0x6000) == 16384)
        var cachedRestoreEffect = composer.Q()
        if (restoreEffectChanged || cachedRestoreEffect === empty) {
            cachedRestoreEffect = SuspendTaskContinuation(query, range, searchFocus, null)
            composer.m0(cachedRestoreEffect)
        }
        val restoreEffect = cachedRestoreEffect as c5.e_2
        composer.p(false)
        // The restore effect is launched with Unit as its key, while the task object it runs is
        // rebuilt when the query or range change.
        R.p_2.f(composer, restoreEffect, Unit)

        val searchKey = retryCount.j()
        composer.b0(671116636)
        val searchKeysChanged = (queryFlags == 4) or composer.f(restoreDone) or composer.h(resolvedRepository)
        val searchEffectChanged = ((rangeFlags > 16384 && composer.f(range)) || (params and 0x6000) == 16384) or
            searchKeysChanged or composer.f(focusedIndex) or composer.f(gridState)
        var cachedSearchEffect = composer.Q()
        if (searchEffectChanged || cachedSearchEffect === empty) {
            cachedSearchEffect = SessionRefreshAction(
                query, searchState, restoreDone, resolvedRepository, range, gridState, onIndexChange, focusedIndex,
                gridFocus, null,
            )
            composer.m0(cachedSearchEffect)
        }
        repo = resolvedRepository
        val searchEffect = cachedSearchEffect as c5.e_2
        composer.p(false)
        // query and the retry value are the effect keys, so a retry with an unchanged query still
        // relaunches the search. The effect object receives every state it writes, including
        // searchState and restoreDone.
        R.p_2.g(query, searchKey, searchEffect, composer)

        val scrollKey = retryCount.j()
        composer.b0(671140686)
        val scrollEffectChanged =
            composer.f(gridState) or composer.f(focusedIndexState) or composer.f(restoreDoneState)
        var cachedScrollEffect = composer.Q()
        if (scrollEffectChanged || cachedScrollEffect === empty) {
            // The scroll effect is keyed on gridState, query and the retry value, and it takes the
            // mirrored states so it can see a restore that completes after launch.
            cachedScrollEffect = SectionFlowCollector(gridState, focusedIndexState, onIndexChange, restoreDoneState, null, 2)
            composer.m0(cachedScrollEffect)
        }
        val scrollEffect = cachedScrollEffect as c5.e_2
        composer.p(false)
        R.p_2.h(gridState, query, scrollKey, scrollEffect, composer)

        val fillMax = x.a_2.d
        val background = r.m_2.f(fillMax, BackgroundColor, p0.y_2.b)
        val horizontalPadding = 46f
        val rowModifier = x.a_2.t(background, horizontalPadding, 34f, horizontalPadding, 0.0F, 8)
        val rowPolicy = x.Q.a(x.f.a, i0.b_2.B, composer, 0)
        val rowKey = composer.T
        val rowLocals = composer.l()
        val rowMaterialized = i0.a_2.c(composer, rowModifier)
        // Folds the 64-bit key into an Int by xoring its high and low halves; for example, a high
        // half of 1 and a low half of 2 give 3.
        val rowHash = (rowKey xor (rowKey ushr 32)).toInt()
        val nodeFactory = I0.g_2.b
        composer.f0()
        // composer.S chooses between composer.k(nodeFactory) and composer.p0(). The setters below
        // then apply the measure policy, locals, hash and modifier in that order, and the column
        // and box repeat the same sequence.
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        val measurePolicySetter = I0.g_2.f_2
        R.p_2.E(composer, measurePolicySetter, rowPolicy)
        val localsSetter = I0.g_2.e
        R.p_2.E(composer, localsSetter, rowLocals)
        val hashSetter = I0.g_2.g
        R.p_2.E(composer, hashSetter, rowHash)
        val hashUpdater = I0.g_2.h
        R.p_2.A(composer, hashUpdater)
        val modifierSetter = I0.g_2.d
        R.p_2.E(composer, modifierSetter, rowMaterialized)

        val modifierCompanion = i0.l_2.a
        // This column holds the header and the search bar. After x.a_2.d with 20f, the weighted
        // box holds the result area.
        val columnModifier = x.a_2.A(modifierCompanion, 340f)
        val columnPolicy = x.p_2.a(x.f.b, i0.b_2.D, composer, 0)
        val columnKey = composer.T
        val columnHash = (columnKey xor (columnKey ushr 32)).toInt()
        val columnLocals = composer.l()
        val columnMaterialized = i0.a_2.c(composer, columnModifier)
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        R.p_2.E(composer, measurePolicySetter, columnPolicy)
        R.p_2.E(composer, localsSetter, columnLocals)
        o.d_2.o(columnHash, composer, hashSetter, composer, hashUpdater)
        R.p_2.E(composer, modifierSetter, columnMaterialized)
        ScreenHeader("Tìm kiếm", "Nhập ít nhất 2 ký tự để tìm phim", onBack, null, composer, 438, 8)

        composer.b0(194473146)
        // 0x70 is onQueryChange's slot; only the value 32 wraps it in a new TransformingFunction.
        val onQueryChangeChanged = (params and 0x70) == 32
        var cachedOnQueryChange = composer.Q()
        if (onQueryChangeChanged || cachedOnQueryChange === empty) {
            cachedOnQueryChange = TransformingFunction(onQueryChange, 0)
            composer.m0(cachedOnQueryChange)
        }
        val onQueryChangeCb = cachedOnQueryChange as c5.c_2
        var cachedSearchBarCb = a3.a_2.s(composer, false, 194476851)
        if (cachedSearchBarCb === empty) {
            // Built only while the slot is empty, with gridFocus as its argument, so the search
            // bar's back action keeps the first gridFocus requester.
            cachedSearchBarCb = ReleaseStreamAction(gridFocus, 1)
            composer.m0(cachedSearchBarCb)
        }
        val searchBarCb = cachedSearchBarCb as c5.a_2
        composer.p(false)
        // queryFlags forwards the query slot, and 0x6180 supplies fixed flags for the search bar's
        // other arguments.
        SearchBar(
            query, onQueryChangeCb, searchFocus, searchBarCb,
            x.a_2.t(modifierCompanion, 0.0F, 32f, 0.0F, 0.0F, 13), composer, queryFlags or 0x6180,
        )
        composer.p(true)
        x.a_2.d(composer, x.a_2.A(modifierCompanion, 20f))

        if (!(1.0F > 0.0)) {
            y.a_2.a("invalid weight; must be greater than zero")
        }
        val weightMod = x.J_2(1.0F, true)
        val boxPolicy = x.l_2.d(i0.b_2.s, false)
        val boxKey = composer.T
        val boxHash = (boxKey xor (boxKey ushr 32)).toInt()
        val boxLocals = composer.l()
        val boxMaterialized = i0.a_2.c(composer, weightMod)
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        R.p_2.E(composer, measurePolicySetter, boxPolicy)
        R.p_2.E(composer, localsSetter, boxLocals)
        o.d_2.o(boxHash, composer, hashSetter, composer, hashUpdater)
        R.p_2.E(composer, modifierSetter, boxMaterialized)

        // Each SearchState value selects one ContentSection or the result grid. A state outside
        // idle, searching, error and loaded throws C3.e_2().
        val cs = searchState.value as SearchState
        if (cs == idle) {
            composer.b0(194487206)
            ContentSection(
                "Tìm phim bạn muốn xem", "Dùng bàn phím TV hoặc remote để nhập tên phim.", null, null, null, null, null,
                composer, 54, 124,
            )
            composer.p(false)
        } else if (cs == SearchingState) {
            composer.b0(194493904)
            ContentSection("Đang tìm phim...", null, null, null, null, null, null, composer, 6, 126)
            composer.p(false)
        } else if (cs is SearchErrorState) {
            composer.b0(194498172)
            val msg = cs.message
            val errorIcon = o4.b_2.s()
            composer.b0(194506058)
            var cachedRetryAction = composer.Q()
            if (cachedRetryAction === empty) {
                // The retry action is created once with retryCount. Because retryCount's value
                // keys focusedIndex, restoreDone and all three effects, changing that value
                // restarts the search even for the same query.
                cachedRetryAction = CounterIncrementAction(5, retryCount)
                composer.m0(cachedRetryAction)
            }
            val retryAction = cachedRetryAction as c5.a_2
            composer.p(false)
            ContentSection("Không tìm kiếm được", msg, "Thử lại", errorIcon, retryAction, null, null, composer, 24966, 96)
            composer.p(false)
        } else {
            if (cs !is LoadedState) {
                composer.b0(194486638)
                composer.p(false)
                throw C3.e_2()
            }
            composer.b0(1734832073)
            // An empty loaded list shows the no-results message, with the query quoted, instead of
            // an empty grid.
            if (cs.items.isEmpty()) {
                composer.b0(1734859136)
                ContentSection(
                    "Không có kết quả", "Không tìm thấy phim nào cho \"$query\".", null, null, null, null, null,
                    composer, 6, 124,
                )
                composer.p(false)
            } else {
                composer.b0(1735112127)
                val results = cs.items
                val focusedValue = focusedIndex.j()
                val spacing1 = 18f
                val rowConfig = x.N_2(0f, 4f, spacing1, 74f)
                val spacing2 = 28f
                composer.b0(194531857)
                // The index handler is rebuilt whenever focusedIndex or gridState change, so it
                // works on the current state objects.
                val handlerChanged = composer.f(focusedIndex) or composer.f(gridState)
                var cachedHandler = composer.Q()
                if (handlerChanged || cachedHandler === empty) {
                    cachedHandler = ServerActionLambda(onIndexChange, gridState, focusedIndex, 2)
                    composer.m0(cachedHandler)
                }
                val handler = cachedHandler as c5.c_2
                composer.p(false)
                // (params shr 6) and 0x70 moves onOpenMovie's slot from bits 10 to 12 down to bits
                // 4 to 6; for example, 2048 becomes 32.
                MovieRow(
                    results,
                    onOpenMovie, fillMax, 3, gridFocus, focusedValue,
                    rowConfig, null, spacing1, spacing2, gridState,
                    null, null, handler, 0L, 0L, 0, false,
                    composer, ((params shr 6) and 0x70) or 0x36c06d80, 0, 1038336,
                )
                composer.p(false)
            }
            composer.p(false)
        }
        composer.p(true)
        composer.p(true)
    }
    val scopeUpdate = composer.t()
    if (scopeUpdate != null) {
        // repo is the resolved repository on the full path and the argument on the skip path, so a
        // rerun reuses what this pass used.
        scopeUpdate.d = SearchScreenRecompose(query, onQueryChange, onBack, onOpenMovie, range, onIndexChange, repo, changed)
    }
}

/**
 * Scrolls the grid back to the position saved in [range], reports it through [onIndexChange],
 * then focuses the grid; [restoreDone] is set once finished.
 */
suspend fun restoreScrollPosition(
    range: TvGridScrollState,
    gridState: A.L_2,
    onIndexChange: c5.c_2,
    restoreDone: R.Y_2,
    focusedIndex: R.e0_2,
    focusRequester: n0.x_2,
    list: List<*>,
) {
    val index = range.index
    val focused = range.focusedIndex
    val offset = range.offset
    // This is the same test as the restore flag's initial value: with no saved index, offset or
    // focus there is nothing to move.
    if (index <= 0 && offset <= 0 && focused < 0) {
        restoreDone.value = true
        return
    }
    // Both targets below derive from R4.n_2.G(list), so an empty list ends the restore without
    // touching the grid.
    if (list.isEmpty()) {
        restoreDone.value = true
        return
    }
    val targetIndex = D5.e_2.t(index, R4.n_2.G(list))
    val targetFocus = D5.e_2.t(focused, R4.n_2.G(list))

    // focusedIndex is written before the first suspension, and the grid is moved and reported
    // before the second, so the focus request runs only after both steps.
    focusedIndex.k(targetFocus)
    R.p_2.t(coroutineContext).a(r.O_2(1))
    gridState.i(targetIndex, offset)
    onIndexChange.a(TvGridScrollState(targetIndex, offset, targetFocus))
    R.p_2.t(coroutineContext).a(r.O_2(1))

    // A failed focus request is passed to k0_2.k instead of escaping, so restoreDone is still set
    // to true below.
    try {
        n0.x_2.a(focusRequester)
    } catch (e: Throwable) {
        androidx.datastore.preferences.protobuf.k0_2.k(e)
    }

    restoreDone.value = true
}
