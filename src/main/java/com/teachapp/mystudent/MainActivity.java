package com.teachapp.mystudent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.MethodCallHandler;
import unnamed.ReflectiveFactory;
import unnamed.StorageHandler;

public class MainActivity extends Activity {
    public StorageHandler storageHandler;
    public MethodCallHandler storageChannel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageHandler = new StorageHandler(this);
        storageChannel = new ReflectiveFactory(1, storageHandler);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 23280) {
            storageHandler.onTreePicked(resultCode, data);
        }
    }
}
