/*
 * newInstance stores the material id in the arguments. onCreateView builds a plain list, asks for
 * page 1 of that material's goods, and adds each product as a title-and-price line.
 */
package app.shop.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.List;

import app.core.bean.HdkBean;
import app.core.net.ListCallback;
import app.core.net.NetworkClient;

/**
 * The goods of one material (a baby stage), a line each: title and price.
 */
public class MaterialFragment extends Fragment {

    public static MaterialFragment newInstance(String mid) {
        MaterialFragment fragment = new MaterialFragment();
        Bundle args = new Bundle();
        // The id is passed through the arguments so it survives the fragment being recreated.
        // onCreateView reads it back under the same "mid" key.
        args.putString("mid", mid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        // Only page 1 is fetched. The adapter starts empty and fills when onSuccess runs, and each
        // ArrayAdapter.add refreshes the list.
        NetworkClient.fetchMaterial(getArguments().getString("mid"), 1, new ListCallback<HdkBean>() {
            @Override
            public void onSuccess(List<HdkBean> goods) {
                // For example, a product titled Socks with end price 9.9 becomes the line "Socks
                // ¥9.9".
                for (HdkBean bean : goods) adapter.add(bean.getItemtitle() + "  ¥" + bean.getItemendprice());
            }
        });
        return list;
    }
}
