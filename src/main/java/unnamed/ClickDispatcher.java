package unnamed;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {

    public final int type;
    public final Object target;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                @SuppressWarnings("UnnecessaryLocalVariable") d.a.a.a.a.a hold = (d.a.a.a.a.a) target;
                @SuppressWarnings("UnnecessaryLocalVariable") d.a.a.a.a.d.a ctrl = hold.p;
                ctrl.a(ctrl.c ? 0.0f : 1.0f);
                break;
            }
            case 1: {
                @SuppressWarnings("UnnecessaryLocalVariable") d.a.a.a.a.a hold = (d.a.a.a.a.a) target;
                if (hold.q) {
                    hold.t.b();
                } else {
                    hold.t.d();
                }
                break;
            }
            case 2: {
                d.a.a.a.a.a hold = (d.a.a.a.a.a) target;
                hold.n.onClick(hold.j);
                break;
            }
            case 3: {
                d.a.a.a.a.a hold = (d.a.a.a.a.a) target;
                hold.o.onClick(hold.f_4);
                break;
            }
            default:
                throw null;
        }
    }
}
