/*
 * Shows one product photo as a page. Tapping it opens PhotoViewActivity on the whole photo list at
 * this photo's index. setData must run before the view is built, because initViews reads imageUrl.
 */
package com.ixrodor.qianxian.features.productlist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixrodor.qianxian.R;
import com.ixrodor.qianxian.ui.fragment.BaseFragment;

import java.util.ArrayList;

public class FragmentImage extends BaseFragment
{
    private SimpleDraweeView imageView;
    private Uri imageUrl;
    private int position;
    private ArrayList<String> listImg;

    @Override
    public int getLayoutResID()
    {
        return R.layout.include_product_detail_photo;
    }

    /**
     * position is this photo's index within listImg. It is passed through unchanged so the viewer
     * opens on the same photo.
     */
    public void setData(Uri imageUrl, int position,
                        ArrayList<String> listImg)
    {
        this.imageUrl = imageUrl;
        this.position = position;
        this.listImg = listImg;
    }

    @Override
    protected void initViews(View parent)
    {
        super.initViews(parent);
        imageView = (SimpleDraweeView) parent.findViewById(R.id.sdv_product_detail_photo);
        imageView.setImageURI(imageUrl);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            @Instrumented
            public void onClick(View v)
            {
                VdsAgent.onClick(this, v);
                // The extra keys "imgUrls" and "position" must match the keys PhotoViewActivity
                // reads in initData.
                Intent intent = new Intent(mActivity, PhotoViewActivity.class);
                intent.putStringArrayListExtra("imgUrls", listImg);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }
}
