// Stand-in for RxPermissions' headless fragment (not served here): asks Android for permissions and hands on the result.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class RxPermissionsFragment extends Fragment {
    interface Answer {
        void onAnswer(boolean granted);
    }

    private final SparseArray<Answer> pending = new SparseArray<>();
    private int nextRequestCode = 42;

    void request(String[] permissions, Answer answer) {
        // Codes count up from 42, one per request, where RxPermissions always uses 42 and reports
        // each permission on its own.
        int requestCode = nextRequestCode++;
        pending.put(requestCode, answer);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Answer answer = pending.get(requestCode);
        if (answer == null) return;
        pending.remove(requestCode);
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        answer.onAnswer(granted);
    }
}
