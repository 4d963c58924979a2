/*
 * Holds the state of a debit note approval screen as a ledger book: the search condition, the view
 * rows, a shared header and footer, and a copy flag. setHeader and setFooter push the value onto
 * each sheet present at call time and also keep it on the book for the getters. clearDetail swaps
 * in a list holding one new sheet that gets neither stored value, so setHeader and setFooter must
 * be called after clearDetail to put them on that sheet.
 */
package jp.co.zaltefen.trans2.tc.model.debitnote;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans2.common.ledger.LedgerBook;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;

/**
 * 債務承認画面
 */
public class DebitNoteBook extends LedgerBook {

    /** 債務承認検索条件 */
    protected DebitNoteCondition condition = null;

    /** 債務承認View */
    protected List<DebitNoteViewObject> viewList;

    /** フッター */
    protected LedgerSheetFooter footer;

    /** ヘッダ */
    protected LedgerSheetHeader header;

    /** コピー区分 */
    protected boolean isCopyFlag = false;

    /**
     * コンストラクタ
     */
    public DebitNoteBook() {
        // タイトル
        setTitle("DebitNote");
    }

    /**
     * 明細部分を消す
     */
    public void clearDetail() {
        // A new list replaces the inherited one rather than emptying it, so a reference to the old
        // list taken earlier from getSheet still sees the old sheets.
        sheet = new ArrayList<LedgerSheet>();
        // Leaves exactly one blank sheet, with no header or footer on it yet.
        sheet.add(new LedgerSheet());
    }

    /**
     * @return 条件を取得します。
     */
    public DebitNoteCondition getCondition() {
        return condition;
    }

    /**
     * @param condition 条件を設定します。
     */
    public void setCondition(DebitNoteCondition condition) {
        this.condition = condition;
    }

    /**
     * @return 債務承認Viewを取得します。
     */
    public List<DebitNoteViewObject> getView() {
        return viewList;
    }

    /**
     * @param viewList 債務承認Viewを設定します。
     */
    public void setView(List<DebitNoteViewObject> viewList) {
        this.viewList = viewList;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.ledger.LedgerBook#getFooter()
     */
    @Override
    public LedgerSheetFooter getFooter() {
        return footer;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.ledger.LedgerBook#setFooter(jp.co.zaltefen.trans2.common.ledger.LedgerSheetFooter)
     */
    @Override
    public void setFooter(LedgerSheetFooter footer) {

        List<LedgerSheet> sheets = getSheet();

        // Only the sheets in the list right now get the footer; a sheet added afterwards has none
        // until setFooter runs again.
        for (LedgerSheet sh : sheets) {
            sh.setFooter(footer);
        }

        // The book keeps its own copy so getFooter returns it even when the sheet list is empty.
        this.footer = footer;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.ledger.LedgerBook#getHeader()
     */
    @Override
    public LedgerSheetHeader getHeader() {
        return header;
    }

    /**
     * @see jp.co.zaltefen.trans2.common.ledger.LedgerBook#setHeader(jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader)
     */
    @Override
    public void setHeader(LedgerSheetHeader header) {

        List<LedgerSheet> sheets = getSheet();

        // As with the footer, only the sheets already in the list are updated.
        for (LedgerSheet sh : sheets) {
            sh.setHeader(header);
        }

        this.header = header;
    }

    /**
     * コピー区分①
     * @return コピー区分
     */
    public boolean isCopyFlag() {
        return isCopyFlag;
    }

    /**
     * コピー区分②
     * @param isCopyFlag コピー区分
     */
    public void setCopyFlag(boolean isCopyFlag) {
        this.isCopyFlag = isCopyFlag;
    }

}
