/*
 * Butter Knife click listener that hands the clicked view to MyFragment.onClick once
 * DebouncingOnClickListener lets the click through, dropping rapid repeats.
 */
package app.center;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyFragmentClickListener6 extends DebouncingOnClickListener {
    final MyFragment_ViewBinding binding;
    final MyFragment fragment;

    MyFragmentClickListener6(MyFragment_ViewBinding binding, MyFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
