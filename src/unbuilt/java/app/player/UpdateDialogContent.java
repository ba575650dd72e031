/*
 * Two-argument callback with two modes, each chosen by its constructor. Mode 0 keeps an update
 * response, a flag and two click callbacks and renders them through k0_2.a. Mode 1 keeps three
 * strings and a flag and renders HomeComposables.AvatarOrInitial. Both modes OR the stored int
 * with 1 and pass the result through R.p_2.G before the call.
 */
package app.player;

import com.chophim.tv.data.TvAppUpdateResponse;

public final class UpdateDialogContent implements c5.e_2 {
    public final int mode;
    /**
     * first, second and third hold different types in each mode, so invoke must read them with the
     * casts that match the constructor that set mode.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final int changedFlags;

    public UpdateDialogContent(TvAppUpdateResponse tvAppUpdateResponse, boolean z, c5.a_2 clickCallback, c5.a_2 clickCallback2, int i) {
        this.mode = 0;
        this.first = tvAppUpdateResponse;
        this.flag = z;
        this.second = clickCallback;
        this.third = clickCallback2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                TvAppUpdateResponse tvAppUpdateResponse = (TvAppUpdateResponse) this.first;
                c5.a_2 clickCallback = (c5.a_2) this.second;
                c5.a_2 clickCallback2 = (c5.a_2) this.third;
                R.F_2 composer = (R.F_2) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags = R.p_2.G(this.changedFlags | 1);
                androidx.datastore.preferences.protobuf.k0_2.a(tvAppUpdateResponse, this.flag, clickCallback, clickCallback2, composer, updateChangedFlags);
                break;
            default:
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                R.F_2 composer2 = (R.F_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = R.p_2.G(this.changedFlags | 1);
                HomeComposables.AvatarOrInitial(str, str2, str3, this.flag, composer2, updateChangedFlags2);
                break;
        }
        return Q4.o_2.a;
    }

    public UpdateDialogContent(String str, String str2, String str3, boolean z, int i) {
        this.mode = 1;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.flag = z;
        this.changedFlags = i;
    }
}
