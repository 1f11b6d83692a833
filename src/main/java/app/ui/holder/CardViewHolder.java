/*
 * Caches references to the views of one card layout so a RecyclerView adapter can fill them
 * without searching the view tree on every bind. The constructor looks up each view once by
 * resource ID and casts it to its widget type. The getters then hand out those same instances. The
 * card has a title area with two text lines and an image, plus six content rows. Each row has a
 * container, a content text, a detail text, a value text and an image. Nothing here writes text or
 * changes visibility; callers do that through the returned views.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import de.calbetor.js.fut_trading_tracker.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    /**
     * One container per content row, in row order. Handing out the container lets a caller act on
     * a whole row at once, such as changing its visibility, rather than on each child view in
     * turn.
     */
    private ConstraintLayout firstLineContainer;
    private ConstraintLayout secondLineContainer;
    private ConstraintLayout thirdLineContainer;
    private ConstraintLayout fourthLineContainer;
    private ConstraintLayout fifthLineContainer;
    private ConstraintLayout sixthLineContainer;

    /**
     * The two title lines belong to the title area alongside titleImage and have no container
     * field of their own, unlike the six rows.
     */
    private TextView titleFirstLine;
    private TextView titleSecondLine;
    /**
     * The row views come in four parallel sets (content, detail, value and image), matched by the
     * row word in their resource IDs. The Nth field of each set therefore pairs with the Nth
     * container field.
     */
    private TextView contentFirstLine;
    private TextView contentSecondLine;
    private TextView contentThirdLine;
    private TextView contentFourthLine;
    private TextView contentFifthLine;
    private TextView contentSixthLine;

    private TextView detailFirstLine;
    private TextView detailSecondLine;
    private TextView detailThirdLine;
    private TextView detailFourthLine;
    private TextView detailFifthLine;
    private TextView detailSixthLine;

    private TextView valueFirstLine;
    private TextView valueSecondLine;
    private TextView valueThirdLine;
    private TextView valueFourthLine;
    private TextView valueFifthLine;
    private TextView valueSixthLine;

    private ImageView titleImage;
    private ImageView firstLineImage;
    private ImageView secondLineImage;
    private ImageView thirdLineImage;
    private ImageView fourthLineImage;
    private ImageView fifthLineImage;
    private ImageView sixthLineImage;

    /**
     * Runs once per holder, not once per bind, so the cost of every lookup is paid only when the
     * holder is created and not when RecyclerView reuses it for another item. findViewById returns
     * null for an ID that is absent from the given view's tree, and casting null leaves the field
     * null. A layout lacking one of these IDs therefore shows up later as a NullPointerException
     * in the caller. An ID that names a different widget type fails here instead, with a
     * ClassCastException at the cast.
     */
    public CardViewHolder(View view) {
        super(view);
        // Each pair fetches a view by ID and stores it cast to the type its field declares. No
        // lookup depends on another, so the order of these pairs has no effect.
        View firstLineContainerView = view.findViewById(R.id.cardContentFirstLineContainer);
        this.firstLineContainer = (ConstraintLayout) firstLineContainerView;
        View secondLineContainerView = view.findViewById(R.id.cardContentSecondLineContainer);
        this.secondLineContainer = (ConstraintLayout) secondLineContainerView;
        View thirdLineContainerView = view.findViewById(R.id.cardContentThirdLineContainer);
        this.thirdLineContainer = (ConstraintLayout) thirdLineContainerView;
        View fourthLineContainerView = view.findViewById(R.id.cardContentFourthLineContainer);
        this.fourthLineContainer = (ConstraintLayout) fourthLineContainerView;
        View fifthLineContainerView = view.findViewById(R.id.cardContentFifthLineContainer);
        this.fifthLineContainer = (ConstraintLayout) fifthLineContainerView;
        View sixthLineContainerView = view.findViewById(R.id.cardContentSixthLineContainer);
        this.sixthLineContainer = (ConstraintLayout) sixthLineContainerView;
        // Title lines come next; their IDs use the cardTitle prefix instead of cardContent.
        View titleFirstLineView = view.findViewById(R.id.cardTitleFirstLine);
        this.titleFirstLine = (TextView) titleFirstLineView;
        View titleSecondLineView = view.findViewById(R.id.cardTitleSecondLine);
        this.titleSecondLine = (TextView) titleSecondLineView;
        View contentFirstLineView = view.findViewById(R.id.cardContentFirstLine);
        this.contentFirstLine = (TextView) contentFirstLineView;
        View contentSecondLineView = view.findViewById(R.id.cardContentSecondLine);
        this.contentSecondLine = (TextView) contentSecondLineView;
        View contentThirdLineView = view.findViewById(R.id.cardContentThirdLine);
        this.contentThirdLine = (TextView) contentThirdLineView;
        View contentFourthLineView = view.findViewById(R.id.cardContentFourthLine);
        this.contentFourthLine = (TextView) contentFourthLineView;
        View contentFifthLineView = view.findViewById(R.id.cardContentFifthLine);
        this.contentFifthLine = (TextView) contentFifthLineView;
        View contentSixthLineView = view.findViewById(R.id.cardContentSixthLine);
        this.contentSixthLine = (TextView) contentSixthLineView;
        // Detail and value IDs append Detail or Value to the row's content ID, for example
        // cardContentFirstLine becomes cardContentFirstLineDetail.
        View detailFirstLineView = view.findViewById(R.id.cardContentFirstLineDetail);
        this.detailFirstLine = (TextView) detailFirstLineView;
        View detailSecondLineView = view.findViewById(R.id.cardContentSecondLineDetail);
        this.detailSecondLine = (TextView) detailSecondLineView;
        View detailThirdLineView = view.findViewById(R.id.cardContentThirdLineDetail);
        this.detailThirdLine = (TextView) detailThirdLineView;
        View detailFourthLineView = view.findViewById(R.id.cardContentFourthLineDetail);
        this.detailFourthLine = (TextView) detailFourthLineView;
        View detailFifthLineView = view.findViewById(R.id.cardContentFifthLineDetail);
        this.detailFifthLine = (TextView) detailFifthLineView;
        View detailSixthLineView = view.findViewById(R.id.cardContentSixthLineDetail);
        this.detailSixthLine = (TextView) detailSixthLineView;
        View valueFirstLineView = view.findViewById(R.id.cardContentFirstLineValue);
        this.valueFirstLine = (TextView) valueFirstLineView;
        View valueSecondLineView = view.findViewById(R.id.cardContentSecondLineValue);
        this.valueSecondLine = (TextView) valueSecondLineView;
        View valueThirdLineView = view.findViewById(R.id.cardContentThirdLineValue);
        this.valueThirdLine = (TextView) valueThirdLineView;
        View valueFourthLineView = view.findViewById(R.id.cardContentFourthLineValue);
        this.valueFourthLine = (TextView) valueFourthLineView;
        View valueFifthLineView = view.findViewById(R.id.cardContentFifthLineValue);
        this.valueFifthLine = (TextView) valueFifthLineView;
        View valueSixthLineView = view.findViewById(R.id.cardContentSixthLineValue);
        this.valueSixthLine = (TextView) valueSixthLineView;
        // titleImage is found by an ID without the cardContent or cardTitle prefix that the other
        // IDs share, so renaming it in the layout must be matched here.
        View titleImageView = view.findViewById(R.id.titleImage);
        this.titleImage = (ImageView) titleImageView;
        View firstLineImageView = view.findViewById(R.id.cardContentFirstLineImage);
        this.firstLineImage = (ImageView) firstLineImageView;
        View secondLineImageView = view.findViewById(R.id.cardContentSecondLineImage);
        this.secondLineImage = (ImageView) secondLineImageView;
        View thirdLineImageView = view.findViewById(R.id.cardContentThirdLineImage);
        this.thirdLineImage = (ImageView) thirdLineImageView;
        View fourthLineImageView = view.findViewById(R.id.cardContentFourthLineImage);
        this.fourthLineImage = (ImageView) fourthLineImageView;
        View fifthLineImageView = view.findViewById(R.id.cardContentFifthLineImage);
        this.fifthLineImage = (ImageView) fifthLineImageView;
        View sixthLineImageView = view.findViewById(R.id.cardContentSixthLineImage);
        this.sixthLineImage = (ImageView) sixthLineImageView;
    }

    /**
     * Each getter returns the stored view itself, not a copy, so changes a caller makes to it
     * appear on the card directly. Text getters are grouped by row, with rows in alphabetical
     * order of their names: fifth, first, fourth, second, sixth, third.
     */
    public final TextView getContentFifthLine() {
        return this.contentFifthLine;
    }

    public final TextView getDetailFifthLine() {
        return this.detailFifthLine;
    }

    public final TextView getValueFifthLine() {
        return this.valueFifthLine;
    }

    public final TextView getContentFirstLine() {
        return this.contentFirstLine;
    }

    public final TextView getDetailFirstLine() {
        return this.detailFirstLine;
    }

    public final TextView getValueFirstLine() {
        return this.valueFirstLine;
    }

    public final TextView getContentFourthLine() {
        return this.contentFourthLine;
    }

    public final TextView getDetailFourthLine() {
        return this.detailFourthLine;
    }

    public final TextView getValueFourthLine() {
        return this.valueFourthLine;
    }

    public final TextView getContentSecondLine() {
        return this.contentSecondLine;
    }

    public final TextView getDetailSecondLine() {
        return this.detailSecondLine;
    }

    public final TextView getValueSecondLine() {
        return this.valueSecondLine;
    }

    public final TextView getContentSixthLine() {
        return this.contentSixthLine;
    }

    public final TextView getDetailSixthLine() {
        return this.detailSixthLine;
    }

    public final TextView getValueSixthLine() {
        return this.valueSixthLine;
    }

    public final TextView getContentThirdLine() {
        return this.contentThirdLine;
    }

    public final TextView getDetailThirdLine() {
        return this.detailThirdLine;
    }

    public final TextView getValueThirdLine() {
        return this.valueThirdLine;
    }

    /**
     * Container and image getters follow, also ordered alphabetically by row name. Each field is
     * private and assigned only in the constructor, so a getter returns the same instance for the
     * whole life of the holder.
     */
    public final ConstraintLayout getFifthLineContainer() {
        return this.fifthLineContainer;
    }

    public final ImageView getFifthLineImage() {
        return this.fifthLineImage;
    }

    public final ConstraintLayout getFirstLineContainer() {
        return this.firstLineContainer;
    }

    public final ImageView getFirstLineImage() {
        return this.firstLineImage;
    }

    public final ConstraintLayout getFourthLineContainer() {
        return this.fourthLineContainer;
    }

    public final ImageView getFourthLineImage() {
        return this.fourthLineImage;
    }

    /**
     * Title text getters. They sit among the row getters because the ordering is alphabetical
     * rather than grouped by card area.
     */
    public final TextView getTitleFirstLine() {
        return this.titleFirstLine;
    }

    public final TextView getTitleSecondLine() {
        return this.titleSecondLine;
    }

    public final ConstraintLayout getSecondLineContainer() {
        return this.secondLineContainer;
    }

    public final ImageView getSecondLineImage() {
        return this.secondLineImage;
    }

    public final ConstraintLayout getSixthLineContainer() {
        return this.sixthLineContainer;
    }

    public final ImageView getSixthLineImage() {
        return this.sixthLineImage;
    }

    public final ConstraintLayout getThirdLineContainer() {
        return this.thirdLineContainer;
    }

    public final ImageView getThirdLineImage() {
        return this.thirdLineImage;
    }

    public final ImageView getTitleImage() {
        return this.titleImage;
    }
}
