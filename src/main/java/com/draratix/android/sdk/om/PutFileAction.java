/*
 * Writes a string as a UTF-8 file in the cache's draratix_omsdk folder when run as a coroutine
 * body. invoke builds a fresh copy through create and runs invokeSuspend on it. invokeSuspend
 * empties the folder before writing, so only the latest file written survives.
 */
package com.draratix.android.sdk.om;

import android.content.Context;

import com.draratix.android.sdk.utility.DraraTixLog;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;

/**
 * Suspend body that writes one text file into the app cache's "draratix_omsdk" folder.
 */
@DebugMetadata(c = "com.draratix.android.sdk.om.DefaultOpenMeasurementController$putFileToDisk$2", f = "OpenMeasurementController.kt", l = {}, m = "invokeSuspend")
public final class PutFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    // Written to disk as given; an empty string yields an empty file.
    public final String content;
    public final String fileName;

    public PutFileAction(Context context, String fileName, String content, Continuation continuation) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, continuation);
        this.context = context;
        this.fileName = fileName;
        this.content = content;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new PutFileAction(this.context, this.fileName, this.content, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PutFileAction) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Deleting the whole folder first removes every earlier file, so two writes with different
        // names leave only the second. mkdir then recreates the folder, and writeText throws if
        // the folder could not be made.
        File dir = new File(this.context.getCacheDir().getAbsolutePath() + "/draratix_omsdk/");
        if (dir.exists()) {
            DraraTixLog.d("Cleaning cache directory successful = " + FilesKt.deleteRecursively(dir));
        }
        dir.mkdir();
        FilesKt.writeText(new File(dir, this.fileName), this.content, Charsets.UTF_8);
        return Unit.INSTANCE;
    }
}
