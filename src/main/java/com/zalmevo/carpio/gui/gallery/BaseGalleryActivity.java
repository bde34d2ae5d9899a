/*
 * Provides the shared screen for the horizontal picture galleries: it restores @State fields,
 * inflates the gallery layout, binds the toolbar and list views, and offers a share action that
 * subclasses feed through getShareText and getPictureUri. onCreate restores state from the
 * launching intent's extras first and then from the saved bundle, so saved values win over extras.
 * Subclasses call super.onCreate first and then fill the list, relying on the restored fields and
 * the layout manager set here. saveStateToIntent writes the same fields into intent extras in the
 * form onCreate reads back.
 */
package com.zalmevo.carpio.gui.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.state.StateSaver;
import com.zalmevo.carpio.R;
import com.zalmevo.carpio.filestorage.model.GlobalSettings;
import com.zalmevo.carpio.service.AppVolumeService;

import io.fabric.sdk.android.Fabric;

public abstract class BaseGalleryActivity extends AppCompatActivity {

    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.gallery) protected RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fabric.with(this, new Crashlytics());
        StateSaver.restoreInstanceState(this, getIntent().getExtras());
        StateSaver.restoreInstanceState(this, savedInstanceState);

        // Must run before setContentView, because the window rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setVolumeControlStream(AppVolumeService.streamType);
        setContentView(R.layout.activity_gallery);
        // Binding must follow setContentView so the toolbar and gallery views exist to be found.
        ButterKnife.bind(this);
        // Horizontal and not reversed, so position 0 is the leftmost picture; subclasses rely on
        // this when they scroll to the current index.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        setupToolbar();
    }

    protected void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The toolbar is the action bar that carries the share item, so hiding it when image
        // descriptions are off also hides sharing.
        if (!GlobalSettings.getInstance().isShowImageDescription()) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_gallery, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean stateHandled;
        switch (item.getItemId()) {
            case R.id.btn_share_selected_item:
                // Sends one JPEG with a text caption. The stream URI comes from the subclass's
                // current picture, and the chooser lets the user pick the target app on each
                // share.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getShareText());
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(getPictureUri()));
                shareIntent.setType("image/jpeg");
                startActivity(Intent.createChooser(shareIntent, this.getResources().getText(R.string.res_send_to)));
                stateHandled = true;
                break;
            default:
                stateHandled = super.onOptionsItemSelected(item);
        }
        return stateHandled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        StateSaver.saveInstanceState(this, outState);
    }

    protected abstract String getShareText();

    protected abstract String getPictureUri();

    public void saveStateToIntent(Intent data) {
        Bundle bundle = new Bundle();
        StateSaver.saveInstanceState(this, bundle);
        data.putExtras(bundle);
    }
}
