/*
 * Draws the library entry of a menu as one lazy-list item: a column with 16 spacing that holds a
 * MenuRow whose subtitle depends on login state and, only when logged in, a logout IconMenuRow.
 * The column node is created or reused by hand through the composer, so its start, its property
 * writes and its two ends must stay in the order shown.
 */
package app.player;

public final class LibraryMenuItem implements functions.ThreeArgFunction {
    public final boolean isLoggedIn;
    public final functions.ClickCallback onClick;
    public final functions.ClickCallback onLogout;

    public LibraryMenuItem(boolean isLoggedIn, functions.ClickCallback onClick, functions.ClickCallback onLogout) {
        this.isLoggedIn = isLoggedIn;
        this.onClick = onClick;
        this.onLogout = onLogout;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        lazy.ItemScope scope = (lazy.ItemScope) scopeArg;
        runtime.Composer composer = (runtime.Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        checks.Preconditions.checkNotNull(scope, "$this$item");
        // Skipped only when changed & 0x11 is 16 and the composer is skipping, so changed 0 always
        // draws.
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            layout.MeasurePolicy policy = layout.ColumnPolicies.columnMeasurePolicy(layout.Arrangements.spacedBy(16), ui.Alignments.START, composer, 6);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit key hash into 32 bits by XORing its two halves; for
            // 0x0000000100000002 the result is 0x100000003, which truncates to 3.
            int hash = (int) (keyHash ^ (keyHash >>> 32));
            runtime.CompositionLocals locals = composer.currentLocals();
            ui.LayoutResult modifier = ui.ModifierMaterializer.materialize(composer, ui.EmptyLayoutResult.INSTANCE);
            node.UiNode.COMPANION.getClass();
            node.NodeFactory factory = node.NodeSetters.FACTORY;
            composer.startReusableNode();
            // While inserting, the node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Measure policy, locals, key hash, the update step and the modifier are written to
            // the node in this order.
            runtime.Recompose.setNodeProperty(composer, node.NodeSetters.SET_MEASURE_POLICY, policy);
            runtime.Recompose.setNodeProperty(composer, node.NodeSetters.SET_LOCALS, locals);
            Integer hashValue = hash;
            runtime.Recompose.setNodeProperty(composer, node.NodeSetters.SET_KEY_HASH, hashValue);
            runtime.Recompose.applyNodeUpdate(composer, node.NodeSetters.NODE_UPDATE);
            runtime.Recompose.setNodeProperty(composer, node.NodeSetters.SET_MODIFIER, modifier);
            boolean loggedIn = this.isLoggedIn;
            // The subtitle is chosen by login state: the first text when logged in, the second
            // otherwise.
            MovieUiKt.MenuRow("Thư viện",
                    loggedIn ? "Xem tiếp, yêu thích và danh sách của bạn"
                    : "Đang dùng chế độ khách", this.onClick, null, composer, 6, 8);
            // Opens a group around the optional logout row; end(false) below closes it.
            composer.startReplaceGroup(-526381429);
            if (loggedIn) {
                // The logout icon is built once and cached for later compositions.
                vector.ImageVector icon = com.google.android.gms.internal.measurement.y1_2.f;
                if (icon == null) {
                    vector.ImageVectorBuilder builder = new vector.ImageVectorBuilder("Outlined.Logout", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                    int fillType = vector.VectorDefaults.DEFAULT_FILL_TYPE;
                    graphics.SolidFill fill = new graphics.SolidFill(graphics.Colors.BLACK);
                    // The path draws two closed subpaths on the 24 by 24 viewport, filled solid
                    // black, and is added to the builder as a single path.
                    paths.PathBuilder path = new paths.PathBuilder(1);
                    path.moveTo(17.0F, 8.0F);
                    path.lineToRelative(-1.41F, 1.41F);
                    path.lineTo(17.17F, 11.0F);
                    path.horizontalLineTo(9.0F);
                    path.verticalLineToRelative(2.0F);
                    path.horizontalLineToRelative(8.17F);
                    path.lineToRelative(-1.58F, 1.58F);
                    path.lineTo(17.0F, 16.0F);
                    path.lineToRelative(4.0F, -4.0F);
                    path.lineTo(17.0F, 8.0F);
                    path.close();
                    path.moveTo(5.0F, 5.0F);
                    path.horizontalLineToRelative(7.0F);
                    path.verticalLineTo(3.0F);
                    path.horizontalLineTo(5.0F);
                    path.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                    path.verticalLineToRelative(14.0F);
                    path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                    path.horizontalLineToRelative(7.0F);
                    path.verticalLineToRelative(-2.0F);
                    path.horizontalLineTo(5.0F);
                    path.verticalLineTo(5.0F);
                    path.close();
                    vector.ImageVectorBuilder.addPath(builder, path.nodes, fill);
                    icon = builder.build();
                    com.google.android.gms.internal.measurement.y1_2.f = icon;
                }
                // Shown only when logged in; it calls onLogout, while the MenuRow above calls
                // onClick.
                MovieUiKt.IconMenuRow("Đăng xuất", icon, this.onLogout, null, true, false, composer, 24582, 40);
            }
            // end(false) closes the replace group, and end(true) then closes the node started by
            // startReusableNode; swapping them would break the nesting of the groups.
            composer.end(false);
            composer.end(true);
        }
        return core.Unit.INSTANCE;
    }
}
