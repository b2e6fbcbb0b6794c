/*
 * Maps one flat run of list positions onto numbered sections, each laid out as its heads, then its
 * items, then its foots. Sections live in a SparseArrayCompat keyed by section index, and each
 * Section stores the flat position of its first row as its offset. Lookups by flat position find
 * the section whose offset range holds the position, then subtract the offset and the preceding
 * counts to reach a head, item or foot. Every mutation that changes a section's row count calls
 * shiftOffsets so all higher-numbered sections move by the same amount. Methods return the
 * affected flat position, or -1 when the section or index is missing.
 */
package app.adapter.sections;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;

import cool.dingstock.appbase.widget.recyclerview.item.BaseFoot;
import cool.dingstock.appbase.widget.recyclerview.item.BaseHead;
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem;
import cool.dingstock.lib_base.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Helper class to have a list that is divided into 0 or more sections.
 */
public class SectionedItemList<I extends BaseItem> implements Cloneable {

  public static final int NO_TYPE = 0;

  /**
   * Keyed by section index. SparseArrayCompat keeps keys in ascending order, so valueAt walks
   * sections in display order even when some indexes are absent.
   */
  public final SparseArrayCompat<Section> sections = new SparseArrayCompat<>();

  /**
   * Row index counted from the section's first row, heads included: with offset 5, position 7
   * gives 2. Returns -1 when no section covers the position.
   */
  public int getPositionInSection(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    return section == null ? -1 : position - section.getOffset();
  }

  /**
   * Heads are subtracted as well, so with offset 5 and two heads, position 7 gives item index 0.
   * Head positions yield negative values.
   */
  public int getItemPosition(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    return section == null
        ? -1
        : position - section.getOffset() - section.getHeadCount();
  }

  public int getSectionIndex(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    return section == null ? -1 : section.getSectionIndex();
  }

  /**
   * Section.getViewType returns a header key, the item's own view type or a footer key, depending
   * on which band the position falls in.
   */
  public int getItemViewType(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    if (section == null) {
      LogUtil.e("getViewType  position="+position);
      return -1;
    }
    return section.getViewType(position);
  }

  public int insertItem(@IntRange(from = 0) int sectionIndex,
                         @IntRange(from = 0) int itemPosition,
                         @NonNull I item) {
    Section section = getOrCreateSection(sectionIndex);
    // An itemPosition equal to the item count appends. Larger values are rejected before anything
    // changes.
    if (itemPosition > section.getItemCount()) {
      return -1;
    }

    section.getItems().add(itemPosition, item);
    // Only later sections move. This section's offset stays, so the returned position is offset
    // plus heads plus the insert index.
    shiftOffsets(sectionIndex, 1);

    return section.getOffset() + section.getHeadCount() + itemPosition;
  }

  public int insertItems(@IntRange(from = 0) int sectionIndex,
                         @IntRange(from = 0) int insertPosition,
                         @NonNull List<I> items) {
    Section section = getOrCreateSection(sectionIndex);
    if (insertPosition > section.getItems().size()) {
      return -1;
    }

    section.getItems().addAll(insertPosition, items);
    final int itemsSize = items.size();
    // Later offsets move by the number of inserted items so each one still equals the rows that
    // come before it.
    shiftOffsets(sectionIndex, itemsSize);

    return section.getOffset() + section.getHeadCount() + insertPosition;
  }

  public boolean isFoot(@IntRange(from = 0) int position) {
    if (position > getItemCount()) {
      return false;
    }

    Section section = findSection(position);
    return section != null && section.isFootPosition(position);
  }

  /**
   * Scans every section's foots, so a view type counts as a foot type if any section has it.
   */
  public boolean isFootViewType(int viewType) {
    for (int i = 0; i < sections.size(); ++i) {
      Section section = sections.valueAt(i);
      if (section == null || section.getFoots() == null || section.getFoots().size() < 1) {
        continue;
      }
      for (int j = 0; j < section.getFoots().size(); j++) {
        BaseFoot foot = section.getFoots().valueAt(j);
        if (foot != null && viewType == foot.getViewType()) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean isHeader(@IntRange(from = 0) int position) {
    if (position > getItemCount()) {
      return false;
    }

    Section section = findSection(position);
    return section != null && section.isHeadPosition(position);
  }

  public boolean isHeadViewType(int viewType) {
    for (int i = 0; i < sections.size(); ++i) {
      Section section = sections.valueAt(i);
      if (section == null || section.getHeads() == null || section.getHeads().size() < 1) {
        continue;
      }
      for (int j = 0; j < section.getHeads().size(); j++) {
        BaseHead head = section.getHeads().valueAt(j);
        if (head != null && viewType == head.getViewType()) {
          return true;
        }
      }
    }
    return false;
  }

  public boolean isItem(@IntRange(from = 0) int position) {
    if (position > getItemCount()) {
      return false;
    }

    Section section = findSection(position);
    return section != null && section.isItemPosition(position);
  }

  /**
   * Each position becomes an item index by subtracting its section's offset and head count.
   * Positions in different sections leave the lists unchanged and return false.
   */
  public boolean swapItems(int position, int position2) {
    Section section = findSection(position);
    Section section2 = findSection(position2);

    if (section == null || section2 == null) {
      return false;
    }

    if (section == section2) {
      Collections.swap(section.getItems(),
          position - section.getOffset() - section.getHeadCount(),
          position2 - section2.getOffset() - section2.getHeadCount());
      return true;
    }

    return false;
  }
  
  public int removeFoot(@IntRange(from = 0) int sectionIndex,
                        @NonNull BaseFoot foot) {
    Section section = getSection(sectionIndex);
    if (section == null) {
      return -1;
    }
    // Foots are keyed by view type, so the foot is located by value and then removed by its key.
    final int index = section.getFoots().indexOfValue(foot);
    if (index < 0) {
      return -1;
    }
    final int viewType = section.getFoots().keyAt(index);
    section.getFoots().remove(viewType);
    shiftOffsets(sectionIndex, -1);
    // Computed after the removal, so this is the position just past the section's remaining rows.
    return section.getOffset() + section.getHeadCount() + section.getItemCount() + section.getFootCount();
  }
  
  public int removeHead(@IntRange(from = 0) int sectionIndex,
                        @NonNull BaseHead head) {
    Section section = getSection(sectionIndex);
    if (section == null) {
      return -1;
    }
    // Heads are keyed by view type, so the head is located by value and then removed by its key.
    final int index = section.getHeads().indexOfValue(head);
    if (index < 0) {
      return -1;
    }
    final int viewType = section.getHeads().keyAt(index);
    section.getHeads().remove(viewType);
    shiftOffsets(sectionIndex, -1);
    // With one head gone, this is the position of the section's first item.
    return section.getOffset() + section.getHeadCount();
  }

  public int removeItemAtPosition(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    if (section == null) {
      return -1;
    }
    // The flat position is turned into an item index. The returned input position now holds the
    // row that followed the removed one.
    section.getItems().remove(
        position - section.getOffset() - section.getHeadCount());
    shiftOffsets(section.getSectionIndex(), -1);
    return position;
  }

  public int removeItemInSection(@IntRange(from = 0) int sectionIndex,
                         @IntRange(from = 0) int itemPosition) {
    Section section = getSection(sectionIndex);
    // itemPosition must be below the item count, whereas insertItem also accepts the count itself.
    if (section == null || itemPosition >= section.getItemCount()) {
      return -1;
    }

    section.getItems().remove(itemPosition);
    shiftOffsets(sectionIndex, -1);

    return section.getOffset() + section.getHeadCount() + itemPosition;
  }

  public int removeItemInstance(@IntRange(from = 0) int sectionIndex,
                        @NonNull I item) {
    Section section = getSection(sectionIndex);
    // contains and indexOf rely on equals, so the first equal item is the one removed.
    if (section == null || !section.getItems().contains(item)) {
      return -1;
    }

    int itemPosition = section.getItems().indexOf(item);
    section.getItems().remove(itemPosition);
    shiftOffsets(sectionIndex, -1);

    return section.getOffset() + section.getHeadCount() + itemPosition;
  }
  /**
   * Replaces the section's item list with the given list object and shifts later sections by the
   * size difference: 3 old items and 5 new ones shift them by +2. Returns the position of the
   * section's first item.
   */
  public int getItemCountForSection(@IntRange(from = 0) int sectionIndex,
      @NonNull List<I> items) {
    Section section = getOrCreateSection(sectionIndex);
    int count = section.getItems().size();
    section.setItems(items);

    shiftOffsets(sectionIndex, items.size() - count);
    return section.getOffset() + section.getHeadCount();
  }

  /**
   * Adds shift to the offset of every section whose key is strictly greater than
   * startSectionIndex. The start section keeps its offset because its first row does not move.
   * Removals pass negative shifts.
   */
  public final void shiftOffsets(@IntRange(from = 0) int startSectionIndex,
                            int shift) {

    if (shift == 0) {
      return;
    }

    for (int i = 0; i < sections.size(); ++i) {
      if (sections.keyAt(i) >= startSectionIndex + 1) {
        if (sections.valueAt(i) != null) {
          sections.valueAt(i).shiftOffset(shift);
        }
      }
    }
  }

  public int setFoot(@IntRange(from = 0) int sectionIndex,
                     @NonNull BaseFoot foot) {
    Section section = getSection(sectionIndex);
    if (section == null) {
      return -1;
    }
    // Overwrites the entry at the index where this foot value is found, then returns its flat
    // position after the heads and items.
    int position = section.getFoots().indexOfValue(foot);
    if (position < 0) {
      return -1;
    }
    section.getFoots().setValueAt(position, foot);
    return section.getOffset() + section.getHeadCount() + section.getItemCount() + position;
  }

  public int setHead(@IntRange(from = 0) int sectionIndex,
                              @NonNull BaseHead head) {
    Section section = getSection(sectionIndex);
    if (section == null) {
      return -1;
    }
    // The index where this head value is found is also its position relative to the section
    // offset.
    int position = section.getHeads().indexOfValue(head);
    if (position < 0) {
      return -1;
    }

    section.getHeads().setValueAt(position, head);
    return section.getOffset() + position;
  }

  public int setItem(@IntRange(from = 0) int sectionIndex,
                     @NonNull I item) {
    Section section = getSection(sectionIndex);
    if (section == null || !section.getItems().contains(item)) {
      return -1;
    }

    // indexOf uses equals, so an equal item already in the list is overwritten with this instance.
    int i = section.getItems().indexOf(item);
    section.getItems().set(i, item);

    return section.getOffset() + section.getHeadCount() + i;
  }

  public int addFoot(@IntRange(from = 0) int sectionIndex,
                        @NonNull BaseFoot foot) {
    Section section = getOrCreateSection(sectionIndex);

    // Keyed by view type, so a section holds at most one foot per view type, kept sorted by that
    // type.
    final int footCount = section.getFootCount();
    section.getFoots().put(foot.getViewType(), foot);

    shiftOffsets(sectionIndex, section.getFootCount() - footCount);

    return section.getOffset() + section.getHeadCount() + section.getItemCount()+ section.getFootCount();
  }

  public int addHead(@IntRange(from = 0) int sectionIndex,
                        @NonNull BaseHead head) {
    Section section = getOrCreateSection(sectionIndex);

    // Keyed by view type, so a section holds at most one head per view type, and the heads appear
    // in ascending view-type order rather than insertion order.
    final int headCount = section.getHeadCount();
    section.getHeads().put(head.getViewType(), head);

    shiftOffsets(sectionIndex, section.getHeadCount() - headCount);

    return section.getOffset() + section.getHeadCount();
  }

  public int addItem(@IntRange(from = 0) int sectionIndex,
      @NonNull I item) {
    Section section = getOrCreateSection(sectionIndex);

    section.getItems().add(item);

    shiftOffsets(sectionIndex, 1);

    return section.getOffset() + section.getHeadCount()
        + section.getItems().size() - 1;
  }

  public int addItems(@IntRange(from = 0) int sectionIndex,
      @NonNull List<I> items) {
    Section section = getOrCreateSection(sectionIndex);

    // The count before appending is the index of the first new item. With 4 existing items, offset
    // 10 and one head, the return value is 15.
    int sz = section.getItems().size();
    section.getItems().addAll(items);

    final int itemsSize = items.size();
    shiftOffsets(sectionIndex, itemsSize);

    return section.getOffset() + section.getHeadCount() + sz;
  }

  public final Section getOrCreateSection(@IntRange(from = 0) int sectionIndex) {
    Section section = sections.get(sectionIndex);
    // A new section starts empty, so it takes the summed size of lower sections as its offset, and
    // no later offsets need to change.
    if (section == null) {
      section = new Section(sectionIndex);
      section.setOffset(computeOffset(sectionIndex));

      sections.put(sectionIndex, section);
    }

    return section;
  }

  public int clearHeads(@IntRange(from = 0) int sectionIndex) {
    Section section = getSection(sectionIndex);
    if (section == null) {
      return -1;
    }

    // remove the shift
    final int shift = section.getHeadCount();
    // The count is read before clear, which would make it zero. Later sections then move back by
    // that many rows.
    section.getHeads().clear();
    shiftOffsets(sectionIndex, -shift);

    // With no heads left, the section offset is also the position of its first item.
    return section.getOffset();
  }

  public int clearItems(@IntRange(from = 0) int sectionIndex) {
    Section section = getSection(sectionIndex);
    if (section == null) {
      return -1;
    }

    // remove the shift
    final int shift = section.getItemCount();
    // The count is read before clear so later sections can move back by the number of removed
    // items.
    section.getItems().clear();
    shiftOffsets(sectionIndex, -shift);
    return section.getOffset() + section.getHeadCount();
  }

  /**
   * Walks sections in key order. Each removal shifts only later sections, so their offsets are
   * already current when their turn comes.
   */
  public void clearAllHeads() {
    for (int i = 0; i < sections.size(); i++) {

      final int shift = sections.valueAt(i).removeAllHeads();
      shiftOffsets(sections.valueAt(i).getSectionIndex(), -shift);
    }
  }

  public void clearAllFoots() {
    for (int i = 0; i < sections.size(); i++) {

      final int shift = sections.valueAt(i).getFootCount();
      sections.valueAt(i).getFoots().clear();
      shiftOffsets(sections.valueAt(i).getSectionIndex(), -shift);
    }
  }

  /**
   * Sums the total row count of every existing section with a lower key and skips absent keys.
   * With section 0 holding 4 rows and section 2 holding 3, computeOffset(3) is 7. Section 0 always
   * gets 0.
   */
  public final int computeOffset(@IntRange(from = 0) int sectionIndex) {
    --sectionIndex;
    if (sectionIndex < 0) {
      return 0;
    }

    int offset = 0;
    for (; sectionIndex >= 0; sectionIndex--) {
      if (sections.get(sectionIndex) != null) {
        offset += sections.get(sectionIndex).getTotalCount();
      }
    }

    return offset;
  }

  /**
   * Linear scan in key order for the section whose range from offset to getLastPosition holds the
   * position. An empty section's last position is one below its offset, so it never matches.
   * Returns null past the end.
   */
  public final Section findSection(@IntRange(from = 0) int position) {
    for (int i = 0; i < sections.size(); ++i) {
      Section section = sections.valueAt(i);
      if (position >= section.getOffset() && position <= section.getLastPosition()) {
        return section;
      }
    }
    return null;
  }

  /**
   * Builds a new list of items only, in section order, without heads or foots.
   */
  public List<I> getAllItems(){
    if(sections == null){
      return null;
    }

    List<I> items = new ArrayList<>();
    for (int i = 0; i < sections.size(); ++i) {
      Section section = sections.valueAt(i);
      if(section != null){
        items.addAll(section.getItems());
      }
    }
    return items;
  }

  /**
   * Counts every row, heads and foots included, which is one past the last flat position.
   */
  public int getItemCount() {
    int itemCount = 0;
    for (int i = 0; i < sections.size(); ++i) {
      itemCount += sections.valueAt(i).getTotalCount();
    }

    return itemCount;
  }

  /**
   * Position minus offset, heads and items gives the foot index. Section.getFootAt returns null
   * when that index lies outside the foots, so head or item positions yield null.
   */
  public BaseFoot getFoot(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    return section == null
        ? null
        : section.getFootAt(position - section.getOffset() -
        section.getHeadCount() - section.getItemCount());
  }

  /**
   * footIndex counts foots in ascending view-type order and is not a view-type key.
   */
  public BaseFoot getFootAt(@IntRange(from = 0) int sectionIndex,
                               @IntRange(from = 0) int footIndex) {
    Section section = getSection(sectionIndex);
    if (section == null) {
      return null;
    }

    return section.getFoots().valueAt(footIndex);
  }

  /**
   * Confirms that some section owns the view type, then returns the foot stored under that key in
   * the first section that has one.
   */
  public BaseFoot getFootViewType(int viewType) {
    if (!isFootViewType(viewType)) {
      LogUtil.w("The viewType is not a foot viewType. viewType: " + viewType);
      return null;
    }
    BaseFoot foot = null;
    for (int i = 0; i < sections.size(); ++i) {
      foot = sections.valueAt(i).getFoots().get(viewType);
      if (foot != null) {
        return foot;
      }
    }
    return foot;
  }

  /**
   * Position minus offset is the head index. Item or foot positions fall outside the head range
   * and yield null.
   */
  public BaseHead getHead(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    return section == null
        ? null
        : section.getHeadAt(position - section.getOffset());
  }

  public BaseHead getHeadAt(@IntRange(from = 0) int sectionIndex,
                                @IntRange(from = 0) int headIndex) {
    Section section = getSection(sectionIndex);
    if (section == null) {
      return null;
    }

    return section.getHeads().valueAt(headIndex);
  }

  public BaseHead getHeadViewType(int viewType) {
    if (!isHeadViewType(viewType)) {
      return null;
    }
    BaseHead head = null;
    for (int i = 0; i < sections.size(); ++i) {
      head = sections.valueAt(i).getHeads().get(viewType);
      if (head != null) {
        return head;
      }
    }
    return head;
  }

  public SparseArrayCompat<BaseHead> getHeaders(@IntRange(from = 0) int sectionIndex) {
    if (sections.get(sectionIndex) == null) {
      return null;
    }

    return sections.get(sectionIndex).getHeads();
  }

  public I getItem(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    return section == null ? null : section.getItemForPosition(position);
  }

  /**
   * The head count is added only for getItemForIndex to subtract it again, so itemIndex is used
   * directly as an item index. Out-of-range values give null.
   */
  public I getItemAt(@IntRange(from = 0) int sectionIndex,
                      @IntRange(from = 0) int itemIndex) {
    Section section = getSection(sectionIndex);
    return section == null ? null :
        section.getItemForIndex(itemIndex + section.getHeadCount());
  }

  /**
   * Matches id against each item's getViewType and returns the first hit in section order.
   */
  public I findItemById(int id) {
    for (int i = 0; i < sections.size(); i++) {
      Section section = sections.valueAt(i);
      if (section == null || section.getItemCount() < 0) {
        continue;
      }
      for (int j = 0; j < section.getItemCount(); j++) {
        if (id == section.getItems().get(j).getViewType()) {
          return section.getItems().get(j);
        }
      }
    }
    return null;
  }

  /**
   * Returns the section's live list. Adding or removing through it does not update the offsets of
   * later sections.
   */
  public List<I> getItems(@IntRange(from = 0) int sectionIndex) {
    if (sections.get(sectionIndex) == null) {
      return null;
    }

    return sections.get(sectionIndex).getItems();
  }

  /**
   * Index among the section's foots. Head or item positions give negative values.
   */
  public int getFootPosition(@IntRange(from = 0) int position) {
    Section section = findSection(position);
    return section == null
        ? -1
        : position - section.getOffset() - section.getHeadCount() - section.getItemCount();
  }

  public final Section getSection(@IntRange(from = 0) int sectionIndex) {
    return sections.get(sectionIndex);
  }

  /**
   * Inner class, so its items share the outer list's item type I. offset is the flat position of
   * its first row and is kept current by the outer shiftOffsets.
   */
  public class Section {

    public final int sectionIndex;
    public final SparseArrayCompat<BaseHead> headers;
    public final SparseArrayCompat<BaseFoot> footers;
    public List<I> items;
    public int offset;

    public Section(@IntRange(from = 0) int sectionIndex) {
      this.sectionIndex = sectionIndex;
      this.headers = new SparseArrayCompat<>();
      this.footers = new SparseArrayCompat<>();
      this.items = new ArrayList<>();
    }

    /**
     * Returns how many heads were cleared so the caller can shift later sections by that amount.
     */
    public int removeAllHeads() {
      final int shift = headers.size();
      headers.clear();
      return shift;
    }

    public int removeAllItems() {
      final int shift = items.size();
      items.clear();
      return shift;
    }

    /**
     * footIndex counts foots in ascending key order, and the key found there is then used for the
     * lookup.
     */
    public BaseFoot getFootAt(@IntRange(from = 0) int footIndex) {
      if (footIndex >= 0 && footIndex < getFootCount()) {
        return footers.get(footers.keyAt(footIndex));
      }

      return null;
    }

    public BaseHead getHeadAt(@IntRange(from = 0) int headIndex) {
      if (headIndex >= 0 && headIndex < getHeadCount()) {
        return headers.get(headers.keyAt(headIndex));
      }

      return null;
    }

    /**
     * Converts a flat position to an item index and returns null when it lands on a head or foot.
     */
    public I getItemForPosition(@IntRange(from = 0) int position) {
      int itemIndex = position - getOffset() - getHeadCount();
      if (itemIndex >= 0 && itemIndex < getItemCount()) {
        return items.get(itemIndex);
      }

      return null;
    }

    public I getItemForIndex(@IntRange(from = 0) int index) {
      int itemIndex = index - getHeadCount();
      if (itemIndex >= 0 && itemIndex < getItemCount()) {
        return items.get(itemIndex);
      }

      return null;
    }

    /**
     * With offset 10, 2 heads and 3 items: position 11 returns the second header key, position 14
     * returns item 2's view type, position 15 returns the first footer key, and anything else
     * gives -1.
     */
    public int getViewType(@IntRange(from = 0) int position) {
      int index = position - getOffset();
      if (isHeadPosition(position)) {
        return headers.keyAt(index);
      }else if (isItemPosition(position)) {
        return items.get(index-getHeadCount()).getViewType();
      }else if(isFootPosition(position)){
        return footers.keyAt(index-getHeadCount()-getItemCount());
      }
      else {
        return -1;
      }
    }

    public boolean isFootPosition(@IntRange(from = 0) int position) {
      int index = position - offset;
      return index >= headers.size() + items.size() && index < headers.size() + items.size() + footers.size();
    }

    /**
     * Checks only the upper bound and relies on callers passing positions at or past the offset,
     * as findSection guarantees.
     */
    public boolean isHeadPosition(@IntRange(from = 0) int position) {
      int index = position - offset;
      return index < headers.size();
    }

    /**
     * True for positions after the heads and before the foots.
     */
    public boolean isItemPosition(@IntRange(from = 0) int position) {
      int index = position - offset;
      return !isHeadPosition(position)
          && index < headers.size() + items.size();
    }

    public int getTotalCount() {
      return getHeadCount() + getItemCount() + getFootCount();
    }

    /**
     * For an empty section this is the offset minus one.
     */
    public int getLastPosition() {
      return offset + getTotalCount() - 1;
    }

    public int getFootCount() {
      return footers.size();
    }

    public SparseArrayCompat<BaseFoot> getFoots() {
      return footers;
    }

    public int getHeadCount() {
      return headers.size();
    }

    public SparseArrayCompat<BaseHead> getHeads() {
      return headers;
    }

    public int getItemCount() {
      return items.size();
    }

    public List<I> getItems() {
      return items;
    }

    public int getSectionIndex() {
      return sectionIndex;
    }

    public int getOffset() {
      return offset;
    }

    /**
     * Stores the given list itself. The caller must shift later sections by the size change, as
     * getItemCountForSection does.
     */
    public void setItems(List<I> items) {
      this.items = items;
    }

    public void setOffset(@IntRange(from = 0) int offset) {
      this.offset = offset;
    }

    public void shiftOffset(@IntRange(from = 1) int shift) {
      offset += shift;
    }
  }

}
