/*
 * Extends BikeTariffFragment with the layout inflation, view binding and click wiring the parent
 * declares with annotations. During onCreate it registers itself with its own
 * OnViewChangedNotifier. onCreateView inflates bike_tariff if the parent returned no view.
 * onViewCreated then fires the notifier, whose onViewChanged callback looks up each view, attaches
 * the rules and book click handlers and finally calls initializeView. onDestroyView clears the
 * stored root and every view field, and onEvent moves error handling onto the UI thread.
 */
package com.lorvitix.privodor.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lorvitix.privodor.R;
import com.privodor.sdk.cloud.pojo.GeneralError;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BikeTariffFragment_
    extends BikeTariffFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped in only around init_, so
        // registerOnViewChangedListener attaches this fragment to its own notifier; the previous
        // notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups return null
        // instead of failing.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflates the annotated layout only when the parent class supplied no view.
            contentView_ = inflater.inflate(R.layout.bike_tariff, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields drops references to the destroyed view hierarchy; they are bound
        // again on the next onViewCreated.
        contentView_ = null;
        mBookButton = null;
        mRulesTv = null;
        mBikeNameTv = null;
        mBikeRentPerDayTv = null;
        mBikeRefundDepositTv = null;
        mBikeAccuranceTv = null;
        mTotalAmountTv = null;
        text1 = null;
        text2 = null;
        text3 = null;
        text4 = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mBookButton = ((Button) hasViews.findViewById(R.id.bookBtn));
        mRulesTv = ((TextView) hasViews.findViewById(R.id.rulesText));
        mBikeNameTv = ((TextView) hasViews.findViewById(R.id.bikeName));
        mBikeRentPerDayTv = ((TextView) hasViews.findViewById(R.id.rent));
        mBikeRefundDepositTv = ((TextView) hasViews.findViewById(R.id.refundTX));
        mBikeAccuranceTv = ((TextView) hasViews.findViewById(R.id.accInsurance));
        mTotalAmountTv = ((TextView) hasViews.findViewById(R.id.totalAmnt));
        text1 = ((TextView) hasViews.findViewById(R.id.text1));
        text2 = ((TextView) hasViews.findViewById(R.id.text2));
        text3 = ((TextView) hasViews.findViewById(R.id.text3));
        text4 = ((TextView) hasViews.findViewById(R.id.text4));
        // The null checks let binding continue when an id is absent from the layout;
        // initializeView runs last so the fields it uses are already set.
        if (mRulesTv!= null) {
            mRulesTv.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickDisplayRulesPopUP();
                }

            });
        }
        if (mBookButton!= null) {
            mBookButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    OnClickLocationPopup();
                }

            });
        }
        initializeView();
    }

    @Override
    public void onEvent(final GeneralError errorBus) {
        // Runs the parent's error handler on the UI thread with no delay and an empty id, so
        // errors can be posted from any thread.
        UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                BikeTariffFragment_.super.onEvent(errorBus);
            }
        }
        , 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, BikeTariffFragment>
    {


        @Override
        public BikeTariffFragment build() {
            BikeTariffFragment_ fragment_ = new BikeTariffFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
