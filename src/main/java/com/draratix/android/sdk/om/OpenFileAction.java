package com.draratix.android.sdk.om;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Suspend body that resolves a file under the app cache's "draratix_omsdk" folder. It only builds
 * the path; it does not check that the file exists or read it.
 */
@DebugMetadata(c = "com.draratix.android.sdk.om.DefaultOpenMeasurementController$openFile$2", f = "OpenMeasurementController.kt", l = {}, m = "invokeSuspend")
public final class OpenFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String fileName;

    public OpenFileAction(Context context, String fileName, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OpenFileAction(this.context, this.fileName, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((OpenFileAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is fetched but unused, because this body never suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows any failure passed in from the previous step before the path is built.
        ResultKt.throwOnFailure(result);
        // The file name is appended as given, so a name containing "/" or ".." resolves outside
        // the "draratix_omsdk" folder.
        return new File(this.context.getCacheDir().getAbsolutePath() + "/draratix_omsdk/" + this.fileName);
    }
}
