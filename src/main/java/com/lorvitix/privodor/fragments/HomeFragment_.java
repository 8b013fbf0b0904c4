/*
 * Extends HomeFragment to supply its view, bind its widgets and route its callbacks. onCreate
 * injects the city and account managers while this fragment's notifier is the current one.
 * onCreateView inflates show_bike_layout when the superclass returns no view. onViewCreated then
 * fires the notifier, so onViewChanged looks up six widgets, attaches click, touch and selection
 * listeners that call the superclass handlers, and calls initializeView. onDestroyView drops the
 * widget references, the two onEvent overrides pass each error or city list to the UI thread, and
 * FragmentBuilder_ creates instances that carry the builder's arguments.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;
import com.privodor.sdk.cloud.pojo.cities.CityManager_;
import com.privodor.sdk.cloud.pojo.cities.GetCityResponse;
import com.privodor.sdk.cloud.pojo.user.AccountManager_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HomeFragment_
    extends HomeFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root view returned by onCreateView. It is null before that call and after onDestroyView, and
     * findViewById searches only inside it.
     */
    private View contentView_;
    /**
     * Collects the listeners registered in init_. onViewCreated fires it once the view exists,
     * which leads to onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so the registration in init_ lands in it.
        // The previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so both managers are already set when HomeFragment's
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes priority, and the layout is inflated only when it
        // returns null. attachToRoot is false because the fragment manager adds the returned view
        // to the container itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.show_bike_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the widget references lets the destroyed view hierarchy be freed while the
        // fragment lives on. It also makes findViewById return null until onCreateView runs again.
        contentView_ = null;
        mCitySpinner = null;
        mDaySpinnerButton = null;
        mDateTextView = null;
        mAreaAutoCompleteTextView = null;
        mShowBikeButton = null;
        mDateTimeLinearLayout = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        mCityManager = CityManager_.getInstance_(getActivity());
        mAccountManager = AccountManager_.getInstance_(getActivity());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier after super.onViewCreated is what binds the widgets in
        // onViewChanged. Any widget access before this point sees null fields.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup goes through this fragment's root view. An id missing from the layout leaves
        // its field null, and the null checks below then leave that widget without a listener.
        mCitySpinner = ((Spinner) hasViews.findViewById(R.id.city_spinner));
        mDaySpinnerButton = ((Button) hasViews.findViewById(R.id.days_spinner));
        mDateTextView = ((TextView) hasViews.findViewById(R.id.date_spinner));
        mAreaAutoCompleteTextView = ((AutoCompleteTextView) hasViews.findViewById(R.id.area_spinner));
        mShowBikeButton = ((Button) hasViews.findViewById(R.id.show_bike_button));
        mDateTimeLinearLayout = ((LinearLayout) hasViews.findViewById(R.id.date_time_linear_layout));
        if (mDaySpinnerButton!= null) {
            mDaySpinnerButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.onClickSpinnerButton();
                }

            }
            );
        }
        if (mDateTimeLinearLayout!= null) {
            mDateTimeLinearLayout.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.onClickDateTimeLinearLayout();
                }

            }
            );
        }
        if (mShowBikeButton!= null) {
            mShowBikeButton.setOnClickListener(new android.view.View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    HomeFragment_.this.onClickShowBikeButton();
                }

            }
            );
        }
        if (mAreaAutoCompleteTextView!= null) {
            mAreaAutoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The handler's boolean is returned unchanged, so a true result consumes the
                    // touch and the text view's own handling is skipped.
                    return HomeFragment_.this.onTouchAutoCompleteTv();
                }

            }
            );
        }
        if (mCitySpinner!= null) {
            mCitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {


                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    // With nothing selected the handler gets false and position -1. A selection
                    // passes true and the adapter position.
                    HomeFragment_.this.onItemClickCitySpinner(false, -1);
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int intPos, long longPos) {
                    HomeFragment_.this.onItemClickCitySpinner(true, intPos);
                }

            }
            );
        }
        // Called last, once every present widget is bound and has its listener, so initializeView
        // can rely on them.
        initializeView();
    }

    @Override
    public void onEvent(final GeneralError error) {
        // Hands the superclass handler to the UI thread with an empty task id and zero delay, so
        // it runs there whichever thread delivered the error.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeFragment_.super.onEvent(error);
            }

        }
        , 0);
    }

    @Override
    public void onEvent(final GetCityResponse[] cityResponseList) {
        // Same UI-thread hand-off for the city list. The array reference is captured as is.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                HomeFragment_.super.onEvent(cityResponseList);
            }

        }
        , 0);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder <HomeFragment_.FragmentBuilder_, HomeFragment>
    {


        @Override
        public HomeFragment build() {
            // Builds this subclass rather than HomeFragment so the view binding above applies,
            // then attaches the arguments gathered by the builder.
            HomeFragment_ fragment_ = new HomeFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
