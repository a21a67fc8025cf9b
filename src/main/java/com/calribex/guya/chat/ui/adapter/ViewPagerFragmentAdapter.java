/*
 * Supplies a fixed list of fragments to a ViewPager and pairs each with the title at the same
 * index of arr, used both by getPageTitle and by the custom tab views from getTabView. data and
 * arr must line up in length, since titles are read by page index.
 */
package com.calribex.guya.chat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.calribex.guya.chat.R;

import java.util.List;

public class ViewPagerFragmentAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> data;
    public Context mContext;
    public String[] arr;

    public ViewPagerFragmentAdapter(FragmentManager fm, List<Fragment> data, Context mContext,String[] arr){
        super(fm);
        this.data = data;
        this.mContext=mContext;
        this.arr=arr;
    }

    @Override
    public int getCount() {
        return data!=null?data.size():0;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return arr[position];
    }

    @Override
    public Fragment getItem(int position) {
        return data.get(position);
    }

    public View getTabView(int position){
        // Inflates with a null parent, so the root's layout params apply only once the caller
        // attaches the view to a tab.
        View view = LayoutInflater.from(mContext).inflate(R.layout.du,null);
        TextView tv = view.findViewById(R.id.vz);
        tv.setText(arr[position]);
        return view;
    }

}
