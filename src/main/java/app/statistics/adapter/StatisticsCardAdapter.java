/*
 * Fills one statistics card per StatisticCard in a RecyclerView: a header with an optional image
 * and an optional second title line, then up to six content rows. onCreateViewHolder always
 * inflates statistics_cardview into a CardViewHolder. onBindViewHolder copies the card at the
 * position into that holder and hides every part the card leaves null or switched off. Because
 * holders are recycled, each part is set visible or gone explicitly instead of relying on the
 * layout's defaults.
 */
package app.statistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.models.StatisticCard;
import app.ui.holder.CardViewHolder;

import de.calbetor.js.fut_trading_tracker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * @property cards Is a list with cards to be shown
 */
public final class StatisticsCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference and read on every count and bind, so changes the caller makes reach the
     * screen only after the caller notifies this adapter.
     */
    private final List<StatisticCard> cards;

    public StatisticsCardAdapter(List<StatisticCard> statsCards) {
        Intrinsics.checkNotNullParameter(statsCards,"statsCards");
        this.cards = statsCards;
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StatisticCard card = cards.get(i);

        // The cast relies on onCreateViewHolder, which creates only CardViewHolder instances
        // because there is a single view type.
        CardViewHolder cardHolder =  (CardViewHolder) holder;
        // A null listener is set explicitly so that a recycled card does not keep the click action
        // of the card it showed before.
        if (card.getOnClickListener() != null) {
            holder.itemView.setOnClickListener(card.getOnClickListener());
        } else {
            holder.itemView.setOnClickListener(null);
        }
        if (card.getShowHeaderImage()) {
            cardHolder.getTitleImage().setVisibility(View.VISIBLE);
        } else {
            cardHolder.getTitleImage().setVisibility(View.GONE);
        }
        // The first title line is set with no null check, unlike the second.
        cardHolder.getTitleFirstLine().setText(card.getHeaderTitleFirstLine());
        // Example: a card with only a first title line shows that text and hides the second line
        // view entirely.
        if (card.getHeaderTitleSecondLine() != null) {
            cardHolder.getTitleSecondLine().setText(card.getHeaderTitleSecondLine());
            cardHolder.getTitleSecondLine().setVisibility(View.VISIBLE);
        } else {
            cardHolder.getTitleSecondLine().setVisibility(View.GONE);
        }

        // A content row is shown only when its content text is non-null, and only then are its
        // detail, value and image flag read. For content "Sales", a null detail and value "3", the
        // container becomes visible, the detail view goes and the value view shows 3.
        if (card.getContentFirstLine() == null) {
            cardHolder.getFirstLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getFirstLineContainer().setVisibility(View.VISIBLE);
            cardHolder.getContentFirstLine().setText(card.getContentFirstLine());
            // When the detail is null, text left from a recycled card stays in the view but is
            // hidden.
            if (card.getContentFirstLineDetail() != null) {
                cardHolder.getDetailFirstLine().setText(card.getContentFirstLineDetail());
                cardHolder.getDetailFirstLine().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getDetailFirstLine().setVisibility(View.GONE);
            }
            // The value is set without a null check whenever the row is visible.
            cardHolder.getValueFirstLine().setText(card.getContentFirstLineValue());
            if (card.getShowFirstLineImage()) {
                cardHolder.getFirstLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getFirstLineImage().setVisibility(View.GONE);
            }
        }

        // The second to sixth rows repeat the first row's steps on their own container, text,
        // detail, value and image views.
        if (card.getContentSecondLine() == null) {
            cardHolder.getSecondLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getSecondLineContainer().setVisibility(View.VISIBLE);
            cardHolder.getContentSecondLine().setText(card.getContentSecondLine());
            if (card.getContentSecondLineDetail() != null){
                cardHolder.getDetailSecondLine().setText(card.getContentSecondLineDetail());
                cardHolder.getDetailSecondLine().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getDetailSecondLine().setVisibility(View.GONE);
            }
            cardHolder.getValueSecondLine().setText(card.getContentSecondLineValue());
            if (card.getShowSecondLineImage()) {
                cardHolder.getSecondLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getSecondLineImage().setVisibility(View.GONE);
            }
        }

        // A card with null content here hides only this row, even if later rows are filled.
        if (card.getContentThirdLine() == null) {
            cardHolder.getThirdLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getThirdLineContainer().setVisibility(View.VISIBLE);
            cardHolder.getContentThirdLine().setText(card.getContentThirdLine());
            if (card.getContentThirdLineDetail() != null){
                cardHolder.getDetailThirdLine().setText(card.getContentThirdLineDetail());
                cardHolder.getDetailThirdLine().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getDetailThirdLine().setVisibility(View.GONE);
            }
            cardHolder.getValueThirdLine().setText(card.getContentThirdLineValue());
            if (card.getShowThirdLineImage()) {
                cardHolder.getThirdLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getThirdLineImage().setVisibility(View.GONE);
            }
        }

        // Rows are independent, so a card may fill rows one and four while rows two and three stay
        // hidden.
        if (card.getContentFourthLine() == null) {
            cardHolder.getFourthLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getFourthLineContainer().setVisibility(View.VISIBLE);
            cardHolder.getContentFourthLine().setText(card.getContentFourthLine());
            if (card.getContentFourthLineDetail() != null) {
                cardHolder.getDetailFourthLine().setText(card.getContentFourthLineDetail());
                cardHolder.getDetailFourthLine().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getDetailFourthLine().setVisibility(View.GONE);
            }
            cardHolder.getValueFourthLine().setText(card.getContentFourthLineValue());
            if (card.getShowFourthLineImage()) {
                cardHolder.getFourthLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getFourthLineImage().setVisibility(View.GONE);
            }
        }

        // The fifth row's image depends only on getShowFifthLineImage, not on whether a value is
        // present.
        if (card.getContentFifthLine() == null) {
            cardHolder.getFifthLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getFifthLineContainer().setVisibility(View.VISIBLE);
            cardHolder.getContentFifthLine().setText(card.getContentFifthLine());
            if (card.getContentFifthLineDetail() != null) {
                cardHolder.getDetailFifthLine().setText(card.getContentFifthLineDetail());
                cardHolder.getDetailFifthLine().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getDetailFifthLine().setVisibility(View.GONE);
            }
            cardHolder.getValueFifthLine().setText(card.getContentFifthLineValue());
            if (card.getShowFifthLineImage()) {
                cardHolder.getFifthLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getFifthLineImage().setVisibility(View.GONE);
            }
        }

        // Sixth and last row; this adapter binds no further content rows.
        if (card.getContentSixthLine() == null) {
            cardHolder.getSixthLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getSixthLineContainer().setVisibility(View.VISIBLE);
            cardHolder.getContentSixthLine().setText(card.getContentSixthLine());
            if (card.getContentSixthLineDetail() != null) {
                cardHolder.getDetailSixthLine().setText(card.getContentSixthLineDetail());
                cardHolder.getDetailSixthLine().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getDetailSixthLine().setVisibility(View.GONE);
            }
            cardHolder.getValueSixthLine().setText(card.getContentSixthLineValue());
            if (card.getShowSixthLineImage()) {
                cardHolder.getSixthLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getSixthLineImage().setVisibility(View.GONE);
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same card layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the returned view to parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.statistics_cardview,
                        parent,
                        false
                );

        return new CardViewHolder(view);
    }

}
