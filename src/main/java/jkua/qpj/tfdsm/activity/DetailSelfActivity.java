/*
 * Detail screen for one DataModel passed through the launching Intent. start packs the model, a
 * display type and a picture position into extras, and initViews reads them back and sets the top
 * bar title. Type 0 shows labelled fields and loads the model's own image URL. Type 1 shows
 * different labels and picks a bundled picture by position. Any other type, including the default
 * -1, sets only the title.
 */
package jkua.qpj.tfdsm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lhpindou.chbuioasw.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.ad.BaseAdActivity;
import jkua.qpj.tfdsm.entity.DataModel;

public class DetailSelfActivity extends BaseAdActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_locationName)
    TextView tv_locationName;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_directors)
    TextView tv_directors;
    @BindView(R.id.tv_actors)
    TextView tv_actors;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.img)
    ImageView img;

    /**
     * Fifty bundled pictures, used only by bindImageDetail. comPos indexes this array directly, so
     * it must lie between 0 and 49 when type is 1.
     */
    private Integer[] images = {R.mipmap.comic_hor01, R.mipmap.comic_hor02, R.mipmap.comic_hor03, R.mipmap.comic_hor04, R.mipmap.comic_hor05,
            R.mipmap.comic_hor06, R.mipmap.comic_hor07, R.mipmap.comic_hor08, R.mipmap.comic_hor09, R.mipmap.comic_hor10, R.mipmap.comic_hor11,
            R.mipmap.comic_hor12, R.mipmap.comic_hor13, R.mipmap.comic_hor14, R.mipmap.comic_hor15, R.mipmap.comic_hor16, R.mipmap.comic_hor17,
            R.mipmap.comic_hor18, R.mipmap.comic_hor19, R.mipmap.comic_hor20, R.mipmap.comic_hor21, R.mipmap.comic_hor22, R.mipmap.comic_hor23,
            R.mipmap.comic_hor24, R.mipmap.comic_hor25, R.mipmap.comic_hor26, R.mipmap.comic_hor27, R.mipmap.comic_hor28, R.mipmap.comic_hor29,
            R.mipmap.comic_hor30, R.mipmap.comic_hor31, R.mipmap.comic_hor32, R.mipmap.comic_hor33, R.mipmap.comic_hor34, R.mipmap.comic_hor35,
            R.mipmap.comic_hor36, R.mipmap.comic_hor37, R.mipmap.comic_hor38, R.mipmap.comic_hor39, R.mipmap.comic_hor40, R.mipmap.comic_hor41,
            R.mipmap.comic_hor42, R.mipmap.comic_hor43, R.mipmap.comic_hor44, R.mipmap.comic_hor45, R.mipmap.comic_hor46, R.mipmap.comic_hor47,
            R.mipmap.comic_hor48, R.mipmap.comic_hor49, R.mipmap.comic_hor50};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_self;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> {
            onBackClick(view);
        });
        // Read and dereferenced without a check, so the Intent must carry a "model" extra; start
        // always supplies one.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        int type = getIntent().getIntExtra("type", -1);
        topBar.setTitle(model.title);
        switch (type){
            case 0:
                bindDetail(model);
                break;
            case 1:
                bindImageDetail(model);
                break;
        }

    }

    private void bindImageDetail(DataModel model) {
        // Defaults to 0, so the first bundled picture is shown when no position was passed.
        int comPos = getIntent().getIntExtra("comPos",0);
        tv_title.setText(model.title);
        tv_locationName.setText(model.locationName);
        // Unlike bindDetail, rating and actors are shown without a prefix, and directors is
        // labelled 作者 (author).
        tv_rating.setText(model.rating);
        tv_directors.setText("作者："+model.directors);
        tv_actors.setText(model.actors);
        String content = model.content;
        // Removes every literal slash-n pair, not a newline character; for example "a/nb" becomes
        // "ab". content must not be null, because contains is called on it directly.
        if (content.contains("/n")){
            content = content.replace("/n","");
        }
        tv_content.setText("简介："+content);
        // Glide shows the launcher icon until the bundled picture is loaded.
        Glide.with(activity).load(images[comPos]).placeholder(R.mipmap.ic_launcher).into(img);
    }

    private void bindDetail(DataModel model) {
        tv_title.setText(model.title);
        tv_locationName.setText("产地："+model.locationName);
        tv_rating.setText("评分："+model.rating);
        tv_directors.setText("导演："+model.directors);
        tv_actors.setText("演员："+model.actors);
        String content = model.content;
        if (content.contains("/n")){
            content = content.replace("/n","");
        }
        tv_content.setText("简介："+content);
        // This type loads model.img, typically a URL or path, instead of a bundled picture.
        Glide.with(activity).load(model.img).placeholder(R.mipmap.ic_launcher).into(img);
    }

    private void onBackClick(View view) {
        finish();
    }


    /**
     * comPos matters only for type 1. detailModel must be Serializable, because initViews reads it
     * back with getSerializableExtra and casts it.
     */
    public static void start(Context activity, DataModel detailModel,int type,int comPos) {
        Intent intent = new Intent(activity, DetailSelfActivity.class);
        intent.putExtra("model",detailModel);
        intent.putExtra("type",type);
        intent.putExtra("comPos",comPos);
        activity.startActivity(intent);
    }
}
