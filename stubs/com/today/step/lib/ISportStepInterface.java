package com.today.step.lib;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stands in for the step counter library's (TodayStepCounter, not served) step interface: what a
 * bound TodayStepService answers. The service runs in the app's process, so the binder handed to
 * onServiceConnected is the Stub itself and asInterface returns it.
 */
public interface ISportStepInterface extends IInterface {

    /** Steps counted today. */
    int getCurrentTimeSportStep() throws RemoteException;

    /** The step records up to today as a JSON array of {"today": "yyyy-MM-dd", "step": n}. */
    String getTodaySportStepArray() throws RemoteException;

    abstract class Stub extends Binder implements ISportStepInterface {
        private static final String DESCRIPTOR = "com.today.step.lib.ISportStepInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ISportStepInterface asInterface(IBinder binder) {
            if (binder == null) return null;
            // With no Proxy and no onTransact, a binder from another process gives null here,
            // whereas an AIDL-generated Stub wraps it in a Proxy that sends the calls across.
            return (ISportStepInterface) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
