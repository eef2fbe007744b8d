/*
 * Holds one delegate whose type depends on kind, and forwards the interface calls to it. Kind 0
 * starts with no delegate, kind 1 holds rows of u_2 segments built from modes, times and points,
 * and kind 2 holds an E_2 over a range with step 0.01. Kind 4 wraps an A0.g_2, or a nested kind-2
 * MotionSpec, in a v1.h_2. The b, d, g and j methods cast the delegate to v1.h_2, and q casts it
 * to Application.
 */
package app.reader.fxl;

import android.app.Application;
import android.content.Context;

import java.io.IOException;

import n2.K_2;
import n2.p_2;

import androidx.media3.common.util.Util;

import app.reader.settings2.Z_2;

import z.D;
import z.E_2;
import z.F0_2;
import z.s;
import z.t_2;
import z.u_2;

import z2.j_2;
import z2.k_2;

public final class MotionSpec implements t_2, F0_2, j_2 {
    public final int kind;
    public Object delegate;

    public MotionSpec(int kind) {
        this.kind = kind;
    }

    public MotionSpec(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MotionSpec(int[] modes, float[] times, float[][] points) {
        this.kind = 1;
        // There is one row per interval between consecutive times, so 4 times give 3 rows. Row i
        // reads points[i] and points[i + 1], so points needs as many rows as times.
        int length = times.length - 1;
        u_2[][] arcs = new u_2[length][];
        int arcMode = 1;
        int mode = 1;
        // Modes 0, 4 and 5 set mode without touching arcMode. An unknown value keeps the previous
        // row's mode, and before the first row that mode is 1.
        for (int i = 0; i < length; i++) {
            // Modes 1 and 2 set the arc direction, 3 flips the last one
            switch (modes[i]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    arcMode = 1;
                    mode = arcMode;
                    break;
                case 2:
                    arcMode = 2;
                    mode = arcMode;
                    break;
                case 3:
                    arcMode = arcMode == 1 ? 2 : 1;
                    mode = arcMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }
            float[] current = points[i];
            // count is half the value count rounded up, so a row of 6 values gives 3 (x, y) pairs.
            int count = (current.length % 2) + (current.length / 2);
            u_2[] segment = new u_2[count];
            for (int j = 0; j < count; j++) {
                int index = j * 2;
                // Segment j runs from pair j of row i to pair j of row i + 1, over the span
                // times[i] to times[i + 1].
                segment[j] = new u_2(mode, times[i], times[i + 1], points[i][index], points[i][index + 1], points[i + 1][index], points[i + 1][index + 1]);
            }
            arcs[i] = segment;
        }
        this.delegate = arcs;
    }

    public MotionSpec(float from, float to, s vector) {
        this.kind = 4;
        // A null vector falls back to a plain kind-2 MotionSpec over the same from and to.
        Object obj = vector != null ? new A0.g_2(from, to, vector) : new MotionSpec(from, to);
        this.delegate = new v1.h_2(obj);
    }

    public MotionSpec(float from, float to) {
        this.kind = 2;
        this.delegate = new E_2(from, to, 0.01f);
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public long b(s initial, s target, s velocity) {
        return ((v1.h_2) this.delegate).b(initial, target, velocity);
    }

    @Override
    public s d(long time, s initial, s target, s velocity) {
        return ((v1.h_2) this.delegate).d(time, initial, target, velocity);
    }

    @Override
    public s g(long time, s initial, s target, s velocity) {
        return ((v1.h_2) this.delegate).g(time, initial, target, velocity);
    }

    @Override
    public D get(int i) {
        // Kind 2 returns the E_2 from the two-float constructor. Every other kind casts delegate
        // to D, whatever the index i.
        switch (this.kind) {
            case 2:
                return (E_2) this.delegate;
            default:
                return (D) this.delegate;
        }
    }

    @Override
    public k_2 q(E6.f_2 config) throws IOException {
        // The asynchronous adapter is chosen on SDK 31 and above, or on SDK 28 to 30 when the
        // Application delegate reports the checked system feature. Below 23, on 23 to 27, or
        // without that feature, sa.e_2 handles config.
        int sdk = Util.SDK_INT;
        if (sdk >= 23) {
            boolean useAsync = sdk >= 31;
            if (!useAsync) {
                Context application = (Application) this.delegate;
                useAsync = application != null && sdk >= 28
                        && application.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen");
            }
            if (useAsync) {
                int trackType = K_2.h(((p_2) config.s_2).n);
                q2.a_2.i("Creating an asynchronous MediaCodec adapter for track type " + Util.getTrackTypeString(trackType));
                return new Z_2(new z2.c_2(trackType, 0), new z2.c_2(trackType, 1)).q(config);
            }
        }
        return new sa.e_2().q(config);
    }

    @Override
    public s j(s initial, s target, s velocity) {
        return ((v1.h_2) this.delegate).j(initial, target, velocity);
    }
}
