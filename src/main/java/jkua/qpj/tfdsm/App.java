/*
 * Keeps a static handle to the running Application and sets up process-wide libraries. Multidex is
 * installed in attachBaseContext, before onCreate runs. onCreate then starts, in order, the
 * LitePal database, the swipe-back manager, networking, the DataQuery database and Umeng
 * pre-initialisation. getSavePath builds a folder path under the public Pictures directory and
 * creates that folder on every call.
 */
package jkua.qpj.tfdsm;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import app.ad.AdConfig;
import app.data.DataQuery;
import app.data.NetworkInit;

import org.litepal.LitePal;
import org.litepal.R;

public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null if it is called before onCreate has run.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public String getSavePath() {
        String path= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+this.getText(R.string.app_name);
        System.out.println(FileUtils.createDir(path));
        return path;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        NetworkInit.initNetwork(this);
        new DataQuery().openDatabase(instance);
        // 预初始化
        UMConfigure.preInit(this, AdConfig.appKey, getString(com.lhpindou.chbuioasw.R.string.channel));
    }

}
