package app.statistics.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.models.StatisticCard;
import app.ui.holder.CardViewHolder;

import de.calbetor.js.fut_trading_tracker.R;

import e.b0.d.g;

import java.util.List;

/**
 * @property cards Is a list with cards to be shown
 */
public final class StatisticsCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is held, not copied, and is read directly on every bind.
     */
    private final List<StatisticCard> cards;

    public StatisticsCardAdapter(List<StatisticCard> statsCards) {
        g.e(statsCards,"statsCards");
        this.cards = statsCards;
    }

    @Override
    public int getItemCount() {
        return this.cards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        g.e(holder, "holder");
        // Indexes the list directly; getItemCount returns its size, so i stays in range.
        StatisticCard card = cards.get(i);

        // The cast holds because onCreateViewHolder only ever builds CardViewHolder instances.
        CardViewHolder cardHolder =  (CardViewHolder) holder;
        if (card.getClickListener() != null) {
            holder.itemView.setOnClickListener(card.getClickListener());
        }
        if (card.isTitleImageVisible()) {
            cardHolder.getTitleImage().setVisibility(View.VISIBLE);
        } else {
            cardHolder.getTitleImage().setVisibility(View.GONE);
        }
        // A null subtitle hides the second title line instead of showing empty text.
        cardHolder.getTitleFirstLine().setText(card.getTitle());
        if (card.getSubtitle() != null) {
            cardHolder.getTitleSecondLine().setText(card.getSubtitle());
        } else {
            cardHolder.getTitleSecondLine().setVisibility(View.GONE);
        }

        // All six rows follow this rule: null content hides the whole container; otherwise content
        // and value are set, a null detail hides only the detail view, and the image follows its
        // visibility flag.
        if (card.getFirstLineContent() == null) {
            cardHolder.getFirstLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getContentFirstLine().setText(card.getFirstLineContent());
            if (card.getFirstLineDetail() != null) {
                cardHolder.getDetailFirstLine().setText(card.getFirstLineDetail());
            } else {
                cardHolder.getDetailFirstLine().setVisibility(View.GONE);
            }
            cardHolder.getValueFirstLine().setText(card.getFirstLineValue());
            if (card.isFirstLineImageVisible()) {
                cardHolder.getFirstLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getFirstLineImage().setVisibility(View.GONE);
            }
        }

        // Second row, same rule as the first.
        if (card.getSecondLineContent() == null) {
            cardHolder.getSecondLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getContentSecondLine().setText(card.getSecondLineContent());
            if (card.getSecondLineDetail() != null){
                cardHolder.getDetailSecondLine().setText(card.getSecondLineDetail());
            } else {
                cardHolder.getDetailSecondLine().setVisibility(View.GONE);
            }
            cardHolder.getValueSecondLine().setText(card.getSecondLineValue());
            if (card.isSecondLineImageVisible()) {
                cardHolder.getSecondLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getSecondLineImage().setVisibility(View.GONE);
            }
        }

        // Third row, same rule as the first.
        if (card.getThirdLineContent() == null) {
            cardHolder.getThirdLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getContentThirdLine().setText(card.getThirdLineContent());
            if (card.getThirdLineDetail() != null){
                cardHolder.getDetailThirdLine().setText(card.getThirdLineDetail());
            } else {
                cardHolder.getDetailThirdLine().setVisibility(View.GONE);
            }
            cardHolder.getValueThirdLine().setText(card.getThirdLineValue());
            if (card.isThirdLineImageVisible()) {
                cardHolder.getThirdLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getThirdLineImage().setVisibility(View.GONE);
            }
        }

        // Fourth row, same rule as the first.
        if (card.getFourthLineContent() == null) {
            cardHolder.getFourthLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getContentFourthLine().setText(card.getFourthLineContent());
            if (card.getFourthLineDetail() != null) {
                cardHolder.getDetailFourthLine().setText(card.getFourthLineDetail());
            } else {
                cardHolder.getDetailFourthLine().setVisibility(View.GONE);
            }
            cardHolder.getValueFourthLine().setText(card.getFourthLineValue());
            if (card.isFourthLineImageVisible()) {
                cardHolder.getFourthLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getFourthLineImage().setVisibility(View.GONE);
            }
        }

        // Fifth row, same rule as the first.
        if (card.getFifthLineContent() == null) {
            cardHolder.getFifthLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getContentFifthLine().setText(card.getFifthLineContent());
            if (card.getFifthLineDetail() != null) {
                cardHolder.getDetailFifthLine().setText(card.getFifthLineDetail());
            } else {
                cardHolder.getDetailFifthLine().setVisibility(View.GONE);
            }
            cardHolder.getValueFifthLine().setText(card.getFifthLineValue());
            if (card.isFifthLineImageVisible()) {
                cardHolder.getFifthLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getFifthLineImage().setVisibility(View.GONE);
            }
        }

        // Sixth row, same rule as the first.
        if (card.getSixthLineContent() == null) {
            cardHolder.getSixthLineContainer().setVisibility(View.GONE);
        } else {
            cardHolder.getContentSixthLine().setText(card.getSixthLineContent());
            if (card.getSixthLineDetail() != null) {
                cardHolder.getDetailSixthLine().setText(card.getSixthLineDetail());
            } else {
                cardHolder.getDetailSixthLine().setVisibility(View.GONE);
            }
            cardHolder.getValueSixthLine().setText(card.getSixthLineValue());
            if (card.isSixthLineImageVisible()) {
                cardHolder.getSixthLineImage().setVisibility(View.VISIBLE);
            } else {
                cardHolder.getSixthLineImage().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        g.e(parent, "parent");
        // The parent is passed so its layout params apply, and attachToRoot is false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.statistics_cardview,
                        parent,
                        false
                );

        return new CardViewHolder(view);
    }

}
