/*
 * Draws the app-update dialog. A dimmed full-screen box centres a rounded, bordered card. The card
 * holds a title, a message, a version line, up to four release notes and a row of buttons. invoke
 * receives the composer and a changed-flags int, then either skips or emits nodes in a fixed
 * nesting: overlay box, card column, optional notes column and button row. Each node opens with
 * startReusableNode and closes with an end(true), in reverse order. Replace groups wrap the
 * conditional parts, so adding or removing a child must keep every start and end call paired.
 */
package app.player;

import com.chophim.tv.data.TvAppUpdateResponse;

import java.util.Iterator;

/**
 * Holds the values the caller captured for one dialog: the update response, whether a download is
 * running, the focus modifier for the update button, and the two click callbacks.
 */
public final class AppUpdateDialogContent implements functions.Function2 {
    public final TvAppUpdateResponse $updateInfo;
    public final boolean $isDownloading;
    public final focus.Modifier $downloadAction;
    public final functions.ClickCallback $onUpdate;
    public final functions.ClickCallback $onLater;

    public AppUpdateDialogContent(TvAppUpdateResponse tvAppUpdateResponse, boolean isDownloading, focus.Modifier modifier, functions.ClickCallback onUpdate, functions.ClickCallback onLater) {
        this.$updateInfo = tvAppUpdateResponse;
        this.$isDownloading = isDownloading;
        this.$downloadAction = modifier;
        this.$onUpdate = onUpdate;
        this.$onLater = onLater;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        runtime.Composer $composer = (runtime.Composer) p1;
        // The body is skipped only when the low two bits of the changed flags equal 2 and the
        // composer allows skipping. Any other flag value, or a composer that cannot skip, emits
        // the whole tree again.
        if ((((Number) p2).intValue() & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // Dimmed full-screen overlay
            layout.FillModifier fillMaxSize = layout.LayoutModifiers.FILL_MAX_SIZE;
            // The scrim is black at 0.72 alpha. The same rectangle shape is reused as the card
            // background shape below, because the card gets its rounded corners from the clip
            // rather than from the background shape.
            long scrimColor = graphics.Colors.withAlpha(0.72F, graphics.Colors.BLACK);
            graphics.Shape rectangle = graphics.Shapes.RECTANGLE;
            // The background fills the whole screen first and the padding of 56 and 42 is applied
            // after it, so the scrim covers the padded margin as well.
            ui.UiModifier overlayModifier = layout.LayoutModifiers.padding(foundation.Backgrounds.background(fillMaxSize, scrimColor, rectangle), 56, 42);
            // The box centres its single child, the card, in the padded area.
            measure.MeasurePolicy measurePolicy$iv = layout.BoxLayout.measurePolicy(ui.Alignments.CENTER, false);
            tree.FallbackNode applier = $composer.applier;
            long key$iv$iv = $composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR-ing its high and low halves. For
            // example, key 0x0000000100000002 gives 1 ^ 2 = 3.
            int currentCompositeKeyHash = (int) (key$iv$iv ^ key$iv$iv >>> 32);
            runtime.LocalValueMap localMap = $composer.getCurrentCompositionLocalMap();
            ui.UiModifier materializedModifier = ui.ModifierMaterializer.materialize($composer, overlayModifier);
            node.NodeFactory factory$iv = node.UiNodeSetters.FACTORY;
            $composer.startReusableNode();
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused, and the setters below update it.
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            node.NodeSetter setMeasurePolicy = node.UiNodeSetters.SET_MEASURE_POLICY;
            // Each node follows the same sequence: measure policy, composition locals, key hash,
            // init, then the materialised modifier. The card, notes and row nodes repeat it with
            // their own policies.
            runtime.Recompose.set($composer, setMeasurePolicy, measurePolicy$iv);
            node.NodeSetter setLocals = node.UiNodeSetters.SET_LOCALS;
            runtime.Recompose.set($composer, setLocals, localMap);
            node.NodeSetter setKeyHash = node.UiNodeSetters.SET_KEY_HASH;
            runtime.Recompose.set($composer, setKeyHash, Integer.valueOf(currentCompositeKeyHash));
            node.NodeInit initNode = node.UiNodeSetters.INIT;
            runtime.Recompose.applySetter($composer, initNode);
            node.NodeSetter setModifier = node.UiNodeSetters.SET_MODIFIER;
            runtime.Recompose.set($composer, setModifier, materializedModifier);

            // Dialog card
            ui.EmptyModifier modifierRoot = ui.EmptyModifier.INSTANCE;
            ui.UiModifier cardWidth = layout.LayoutModifiers.width(modifierRoot, 650);
            float cornerRadius = 12;
            // The clip uses a 12-unit rounded shape, so the dialog background is drawn only inside
            // the rounded corners of the 650-wide card.
            ui.UiModifier cardBackground = foundation.Backgrounds.background(clip.Clipping.clip(cardWidth, shapes.RoundedShapes.rounded(cornerRadius)), theme.AppColors.DIALOG_BACKGROUND, rectangle);
            foundation.BorderStroke borderStroke = foundation.Backgrounds.borderStroke(1, theme.AppColors.DIALOG_BORDER);
            shapes.RoundedShape roundedShape = shapes.RoundedShapes.rounded(cornerRadius);
            // The 1-unit border follows the same corner radius. Padding of 34 is added after the
            // border, so the content sits inside it.
            ui.UiModifier modifier$iv$iv = layout.LayoutModifiers.padding(foundation.Backgrounds.border(cardBackground, borderStroke.width, borderStroke.brush, roundedShape), 34);
            layout.SpacedArrangement arrangement = layout.Arrangements.spacedBy(18);
            ui.HorizontalAlignment centerHorizontally = ui.Alignments.CENTER_HORIZONTALLY;
            // A column measure policy stacks the card's children 18 apart, each centred
            // horizontally.
            layout.ColumnMeasurePolicy measurePolicy = layout.ColumnLayout.measurePolicy(arrangement, centerHorizontally, $composer, 6);
            long key$iv = $composer.compoundKeyHash;
            currentCompositeKeyHash = (int) (key$iv ^ key$iv >>> 32);
            localMap = $composer.getCurrentCompositionLocalMap();
            ui.UiModifier materializedModifier2 = ui.ModifierMaterializer.materialize($composer, modifier$iv$iv);
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(factory$iv);
            } else {
                $composer.useNode();
            }
            runtime.Recompose.set($composer, setMeasurePolicy, measurePolicy);
            runtime.Recompose.set($composer, setLocals, localMap);
            runtime.Recompose.set($composer, setKeyHash, Integer.valueOf(currentCompositeKeyHash));
            runtime.Recompose.applySetter($composer, initNode);
            runtime.Recompose.set($composer, setModifier, materializedModifier2);

            // A forced update shows a different title from an optional one. The same flag also
            // decides below whether the postpone button exists.
            String str = this.$updateInfo.getForceUpdate() ? "Cần cập nhật ứng dụng" : "Có bản cập nhật mới";
            material.Texts.text(str, null, theme.AppColors.TEXT_PRIMARY, res.UiResources.sp(30), font.FontWeight.BOLD, 0L, null, 0L, 2, false, 1, 0, null, null, $composer, 200064, 3120, 120786);
            String message = this.$updateInfo.getMessage();
            // A null message or a blank one falls back to the same default text. For example, "
            // " passes the null check, is set to null by the blank check, and then gets the
            // default.
            if (message != null) {
                if (strings.StringChecks.isBlank(message)) {
                    message = null;
                }
                if (message == null) {
                    message = "Cập nhật Example Cinema để nhận tính năng mới và các bản sửa lỗi.";
                }
            } else {
                message = "Cập nhật Example Cinema để nhận tính năng mới và các bản sửa lỗi.";
            }
            material.Texts.text(message, null, theme.AppColors.TEXT_SECONDARY, res.UiResources.sp(16), null, 0L, null, res.UiResources.sp(22), 0, false, 0, 0, null, null, $composer, 3456, 6, 130034);
            String text = this.$updateInfo.getLatestVersion();
            // The latest version is shown unless it is blank, in which case the latest version
            // name is used. The chosen string is passed to k0_2.g.
            String str3 = strings.StringChecks.isBlank(text) ? this.$updateInfo.getLatestVersionName() : text;
            androidx.datastore.preferences.protobuf.k0_2.g(str3, $composer, 0);

            // Release notes, at most four
            $composer.startReplaceGroup(-1917493160);
            if (!this.$updateInfo.getReleaseNotes().isEmpty()) {
                layout.SpacedArrangement arrangement2 = layout.Arrangements.spacedBy(8);
                layout.ColumnMeasurePolicy measurePolicy2 = layout.ColumnLayout.measurePolicy(arrangement2, centerHorizontally, $composer, 6);
                long key$iv2 = $composer.compoundKeyHash;
                currentCompositeKeyHash = (int) (key$iv2 ^ key$iv2 >>> 32);
                localMap = $composer.getCurrentCompositionLocalMap();
                ui.UiModifier materializedModifier3 = ui.ModifierMaterializer.materialize($composer, modifierRoot);
                $composer.startReusableNode();
                if ($composer.inserting) {
                    $composer.createNode(factory$iv);
                } else {
                    $composer.useNode();
                }
                runtime.Recompose.set($composer, setMeasurePolicy, measurePolicy2);
                runtime.Recompose.set($composer, setLocals, localMap);
                runtime.Recompose.set($composer, setKeyHash, Integer.valueOf(currentCompositeKeyHash));
                runtime.Recompose.applySetter($composer, initNode);
                runtime.Recompose.set($composer, setModifier, materializedModifier3);
                $composer.startReplaceGroup(90441572);
                // Only the first four notes are emitted. With six notes, notes five and six are
                // dropped; with two, both are shown. Each note goes to k0_2.c.
                Iterator target2$iv = collections.CollectionOps.take(4, this.$updateInfo.getReleaseNotes()).iterator();
                while (target2$iv.hasNext()) {
                    androidx.datastore.preferences.protobuf.k0_2.c((String) target2$iv.next(), $composer, 0);
                }
                // end(false) closes the loop's replace group, and the following end(true) closes
                // the notes column node opened just above.
                $composer.end(false);
                $composer.end(true);
            }
            $composer.end(false);

            // Action buttons row
            layout.SpacedArrangement arrangement3 = layout.Arrangements.spacedBy(14);
            layout.RowMeasurePolicy measurePolicy4 = layout.RowLayout.measurePolicy(arrangement3, ui.Alignments.CENTER_VERTICALLY, $composer, 6);
            long key$iv3 = $composer.compoundKeyHash;
            currentCompositeKeyHash = (int) (key$iv3 ^ key$iv3 >>> 32);
            localMap = $composer.getCurrentCompositionLocalMap();
            ui.UiModifier materializedModifier4 = ui.ModifierMaterializer.materialize($composer, modifierRoot);
            node.NodeFactory rowFactory = node.UiNodeSetters.FACTORY;
            $composer.startReusableNode();
            if ($composer.inserting) {
                $composer.createNode(rowFactory);
            } else {
                $composer.useNode();
            }
            runtime.Recompose.set($composer, node.UiNodeSetters.SET_MEASURE_POLICY, measurePolicy4);
            runtime.Recompose.set($composer, node.UiNodeSetters.SET_LOCALS, localMap);
            runtime.Recompose.set($composer, node.UiNodeSetters.SET_KEY_HASH, Integer.valueOf(currentCompositeKeyHash));
            runtime.Recompose.applySetter($composer, node.UiNodeSetters.INIT);
            runtime.Recompose.set($composer, node.UiNodeSetters.SET_MODIFIER, materializedModifier4);
            boolean isDownloading = this.$isDownloading;
            // While a download runs, the button label switches to the in-progress text and the
            // button is disabled through the !isDownloading argument.
            String label = isDownloading ? "Đang tải..." : "Cập nhật";
            vector.VectorIcon updateIcon = res.UiResources.updateIcon();
            // The caller's focus modifier is attached only to the update button, so the caller can
            // move focus onto it.
            ui.UiModifier focusModifier = focus.FocusModifiers.focusRequester(modifierRoot, this.$downloadAction);
            MovieUiKt.ActionButton(label, updateIcon, this.$onUpdate, focusModifier, false, !isDownloading, $composer, 0, 16);
            $composer.startReplaceGroup(90461187);
            // The postpone button appears only for an optional update that is not downloading, so
            // a forced update offers no way to dismiss the dialog.
            if (!this.$updateInfo.getForceUpdate() && !isDownloading) {
                MovieUiKt.ActionButton("Để sau", res.UiResources.laterIcon(), this.$onLater, null, false, false, $composer, 6, 56);
            }
            $composer.end(false);
            // These three end(true) calls close the button row, the card column and the overlay
            // box, in that order, matching the three startReusableNode calls that are still open.
            $composer.end(true);
            $composer.end(true);
            $composer.end(true);
        }
        // Both the skip path and the emit path return Unit.
        return core.Unit.INSTANCE;
    }

}
