/*
 * Abstract fragment base that builds its root view once in onCreate, from a layout id or a ready
 * view given through setContentView, lets subclasses bind views and listeners, then hands that
 * same view back from onCreateView. It also switches child fragments in its child fragment
 * manager, tagging each by class name and hiding the other children. A static field shared by all
 * instances remembers which fragment first asked for an activity result. The request can then
 * bubble up through parent fragments, and the result is routed back down to that fragment.
 */
package com.garnedor.mp.pluginkit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garnedor.mp.pluginkit.R;
import com.garnedor.mp.uicore.customview.HttpNoticeView;

import java.util.Iterator;
import java.util.List;

public abstract class BaseFragment extends Fragment {
	/**
	 * Looked up once in onCreate by R.id.rl_http_notice; null if the root layout has no such view.
	 */
	private HttpNoticeView httpNoticeView;
	protected Intent mIntent = null;
	protected View rootView;

	/**
	 * Layout inflated in onCreate when no root view was supplied; it must be set through
	 * setContentView(int) before onCreate runs.
	 */
	private int rootViewId;

	/**
	 * Static, so one pending request is tracked across all instances; it is set only when empty
	 * and cleared after each result or when that fragment is destroyed.
	 */
	private static Fragment currForResultFragment;// 当前含有startActivityForResult方法的fragment

	protected BaseFragment() {
	}

	public void fresh() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A view given through setContentView(View) wins; inflation happens only when none exists,
		// and the view is not attached to a parent here.
		if (rootView == null) {
			rootView = LayoutInflater.from(getActivity()).inflate(rootViewId, null,false);
		}
		if (httpNoticeView == null) {
			httpNoticeView = rootView.findViewById(R.id.rl_http_notice);
		}
		// Runs inside onCreate, before onCreateView, so subclasses bind to views of the
		// not-yet-attached root; findView runs before setListener so listeners can use the bound
		// views.
		init();
	}

	private void init() {
		findView();
		setListener();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	protected abstract void findView();

	protected abstract void setListener();

	/**
	 * Searches the root built in onCreate rather than getView(); null before a root exists.
	 */
	public View findViewById(int id) {
		if (rootView != null) {
			return rootView.findViewById(id);
		}
		return null;
	}

	/**
	 * @param cls       要显示或添加的fragment
	 * @param contentId 容器的id
	 * @param isReplace true替换， false 添加
	 */
	public void toogleFragment(Class<? extends Fragment> cls, int contentId, boolean isReplace) {
		// Children are tagged with their class name, so a class shown here before is found again
		// and only shown, not re-added.
		FragmentManager fm = getChildFragmentManager();
		String tagStr = cls.getName();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment;
		fragment = fm.findFragmentByTag(tagStr);
		if (fragment == null) {
			try {
				fragment = cls.newInstance();
				if (isReplace) {
					ft.replace(contentId, fragment, tagStr);
				} else {
					ft.add(contentId, fragment, tagStr);
				}
			} catch (Exception e) {
				throw new RuntimeException("Unable to instantiate fragment " + tagStr, e);
			}
		}
		// The list holds only committed children, so a fragment created just above is not in it
		// yet; every other child is hidden and only the target stays visible.
		List<Fragment> currFragmentList = fm.getFragments();
		Fragment fragmentTemp;
		if (null != currFragmentList) {
			for (Iterator<Fragment> iterator = currFragmentList.iterator(); iterator.hasNext(); ) {
				fragmentTemp = iterator.next();
				if (!fragmentTemp.equals(fragment)) {
					ft.hide(fragmentTemp);
				}
			}
		}
		ft.show(fragment);
		ft.commit();
	}

	/**
	 * Treats the last entry of the child list as current; null when there are no children, and the
	 * cast requires that entry to be a BaseFragment.
	 */
	public BaseFragment getCurrentFragment() {
		BaseFragment currentFragment = null;
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		List<Fragment> currFragmentList = fm.getFragments();
		if (!(currFragmentList == null || currFragmentList.size() < 1)) {
			currentFragment = (BaseFragment) currFragmentList.get(currFragmentList.size() - 1);
		}
		return currentFragment;
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// Only the first fragment in a chain records itself: when a child forwards to its parent,
		// the parent's override finds the field already set and leaves it.
		if (currForResultFragment == null)
			currForResultFragment = this;
		// Example: child C inside BaseFragment parent P records C, calls P, and P, having no
		// parent, starts the request through super.
		if (getParentFragment() != null) {
			getParentFragment().startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Example continued: the result reaches P, which sees C recorded and forwards it; in C the
		// field equals this, so C handles it through super. The field is cleared on either path.
		if (currForResultFragment != null && !currForResultFragment.equals(this)) {
			currForResultFragment.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
		currForResultFragment = null;
	}

	public interface FragmentBackHandler {
		public boolean onBackPressed();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the static reference so a destroyed fragment is not chosen for a later result.
		if (currForResultFragment == this)
			currForResultFragment = null;
	}

	/**
	 * Same switching as the three-argument version, but it always adds into R.id.content_frame and
	 * skips null entries while hiding the other children.
	 */
	public void toogleFragment(Class<? extends Fragment> cls) {
		FragmentManager fm = getChildFragmentManager();
		String tagStr = cls.getName();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment fragment;
		fragment = fm.findFragmentByTag(tagStr);
		if (fragment == null) {
			try {
				fragment = cls.newInstance();
				ft.add(R.id.content_frame, fragment, tagStr);
			} catch (Exception e) {
				throw new RuntimeException("Unable to instantiate fragment " + tagStr, e);
			}
		}
		List<Fragment> currFragmentList = fm.getFragments();
		Fragment fragmentTemp;
		if (null != currFragmentList) {
			for (Iterator<Fragment> iterator = currFragmentList.iterator(); iterator.hasNext(); ) {
				fragmentTemp = iterator.next();
				if (fragmentTemp != null) {
					if (!fragmentTemp.equals(fragment)) {
						ft.hide(fragmentTemp);
					}
				}
			}
		}
		ft.show(fragment);
		ft.commit();
	}

	/**
	 * Puts the given instance into R.id.content_frame untagged, so toogleFragment will not find it
	 * by class name; a null argument does nothing.
	 */
	public void toogleToFragment(Fragment fragment) {
		if (fragment != null) {
			FragmentManager fm = getChildFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.content_frame, fragment);
			ft.commit();
			List<Fragment> currFragmentList = fm.getFragments();

		}
	}


	public void toogleReplaceFragment(Fragment fragment) {
		FragmentManager fm = getChildFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.content_frame, fragment);
		ft.commit();
		List<Fragment> currFragmentList = fm.getFragments();
	}


	/**
	 * Returns the view built in onCreate instead of inflating, so the inflater and container are
	 * not used.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return rootView;
	}

	public void setContentView(int rootViewId) {
		this.rootViewId = rootViewId;
	}

	/**
	 * A view supplied here before onCreate makes onCreate skip inflation.
	 */
	public void setContentView(View rootView) {
		this.rootView = rootView;
	}

	public HttpNoticeView getHttpNoticeView() {
		return httpNoticeView;
	}
}
