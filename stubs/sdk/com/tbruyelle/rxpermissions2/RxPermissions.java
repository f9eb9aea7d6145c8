// Stand-in for RxPermissions: grants found at once, the others asked through a headless fragment.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public <T> ObservableTransformer<T, Permission> ensureEach(String... permissions) {
        return upstream -> upstream.flatMap(item -> {
            List<Permission> granted = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (isGranted(p)) granted.add(new Permission(p, true));
                else missing.add(p);
            }
            // Granted permissions are emitted before the requested ones, so the output order can
            // differ from the argument order, which the library keeps.
            if (missing.isEmpty()) return Observable.fromIterable(granted);
            return Observable.fromIterable(granted).concatWith(Observable.defer(() -> {
                // A fresh fragment is added for each request and removed after its result; the
                // library reuses one headless fragment.
                PermissionFragment f = new PermissionFragment();
                activity.getSupportFragmentManager().beginTransaction().add(f, "RxPermissions").commitNow();
                f.requestPermissions(missing.toArray(new String[0]), 42);
                return f.results;
            }).subscribeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post)));
        });
    }

    public static class PermissionFragment extends Fragment {
        final PublishSubject<Permission> results = PublishSubject.create();

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                results.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
            }
            results.onComplete();
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
