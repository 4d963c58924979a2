/*
 * Draws the page header of a journal check list report, reusing the drawer, text styles and
 * column-width constants of the general-ledger check-list layout it extends. Before drawing, the
 * title and item caption are set from the book's company account settings, and an underlined copy
 * of the title style is made for the subtitle. The header drawing casts the book and the header to
 * their journal-check types, then draws the title, the subtitle, the company, department and
 * inputter lines, the output information, two rows of column captions and a rule line.
 */
package jp.co.zaltefen.trans2.lm.report;

import com.klg.jclass.page.JCTextStyle;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.gl.report.JournalizingCheckListLayout;
import jp.co.zaltefen.trans2.lm.model.journal.LMJounalCheckHeader;
import jp.co.zaltefen.trans2.lm.model.journal.LMJournalCheckBook;
import jp.co.zaltefen.trans2.model.company.AccountConfig;
import jp.co.zaltefen.trans2.model.slip.SWK_HDR;

/**
 * 仕訳検証リスト Layout
 */
public class LMJounalCheckLayout extends JournalizingCheckListLayout {

    /** サブタイトルスタイル */
    protected JCTextStyle subTitleStyle;

    /**
     * コンストラクタ
     * 
     * @param lang 言語
     * @throws TException 
     */
    public LMJounalCheckLayout(String lang) throws TException {
        super(lang);
    }

    @Override
    protected LMJournalCheckBook getBook() {
        // The cast works only when the inherited book holds an LMJournalCheckBook; any other book
        // type throws ClassCastException.
        return (LMJournalCheckBook) book;
    }

    protected void initWord() {

        AccountConfig ac = getBook().getCondition().getCompany().getAccountConfig();

        // The caption joins the account names with slashes, e.g. item "A" and sub-item "B" give
        // "A/B", and "A/B/C" when a detail item "C" is in use.
        itemCaption = ac.getItemName() + "/" + ac.getSubItemName();

        if (ac.isUseDetailItem()) {
            itemCaption += "/" + ac.getDetailItemName();
        }

        title = getWord("C03341");

    }

    @Override
    protected void initStyle() {
        super.initStyle();

        // Cloning keeps the underline off titleStyle itself; this needs titleStyle to exist, so it
        // comes after super.initStyle().
        subTitleStyle = (JCTextStyle) titleStyle.clone();
        subTitleStyle.setUnderlining(1);
    }

    protected void drawHeader(LedgerSheetHeader header) throws TException {

        // The header must be an LMJounalCheckHeader, since the subtitle, department, inputter and
        // slip-detail getters are read from it.
        LMJounalCheckHeader h = (LMJounalCheckHeader) header;

        // タイトル
        drawer.drawText(titleStyle, title, 0d, 0d);

        // サブタイトル
        drawer.drawText(subTitleStyle, "(" + getWord(h.getSubTitle()) + ")", 0d, 0.8d);

        // 会社
        drawer.drawText(leftStyle, h.getSlipDetail().getSWK_K_KAI_NAME(), 0d, 0d);

        // 部門
        drawer.drawText(leftStyle, getWord("C01280") + "：" + Util.avoidNull(h.getInputDepCode()) + " "
                + Util.avoidNull(h.getInputDepName()), 0d, 0.8d);

        // 伝票入力者
        drawer.drawText(leftStyle, getWord("C01278") + "　：" + Util.avoidNull(h.getInputEmployeeCode()) + " "
                + Util.avoidNull(h.getInputEmployeeName()), 0d, 1.2d);

        // 出力会計帳簿
        drawOutputInformation(
                (AccountBook.isOWN(h.getSlipDetail().getAccountBook().value)) ? AccountBook.OWN : h.getSlipDetail()
                        .getAccountBook(), h.getSlipDetail().getCurrencyType(), h.getSlipDetail().getAppropriateCompany(), 0d,
                0d);

        // ヘッダータイトル１行目 (幅 -256 は残り幅)
        LedgerCellTable cellTable;
        cellTable = new LedgerCellTable();
        cellTable.addCell(leftStyle, SLIPDATE_WIDTH, getShortWord("C00599"));
        cellTable.addCell(leftStyle, SLIPNO_WIDTH, getShortWord("C00605"));
        cellTable.addCell(leftStyle, -256.0, getShortWord("C00569"));
        cellTable.addCell(leftStyle, VOUCHERNO_WIDTH, getShortWord("C01178"));
        cellTable.addCell(leftStyle, SLIPTYPE_WIDTH, getShortWord("C00917"));
        cellTable.addCell(leftStyle, SLIPSTATE_WIDTH, getShortWord("C01069"));
        cellTable.addCell(leftStyle, SETTLEMENTLEVEL_WIDTH, getShortWord("C00142"));
        cellTable.addCell(leftStyle, APPROVEEMPLOYEEID_WIDTH, getShortWord("C01643"));
        drawer.drawText(cellTable, 0d, 2.2d);

        // ヘッダータイトル２行目
        cellTable = new LedgerCellTable();
        // The item column gets 1 extra unit, and the first amount column gives back that 1 plus
        // 0.5, so together the two columns are 0.5 narrower than their base widths.
        cellTable.addCell(leftStyle, ITEM_WIDTH + 1, StringUtil.rightBX(itemCaption, 26));
        cellTable.addCell(rightStyle, AMOUNT_WIDTH - 0.5 - 1, getShortWord("C00080"));
        cellTable.addCell(rightStyle, AMOUNT_WIDTH, getShortWord("C00068"));
        // The currency column is widened by 0.7 to hold three captions joined by slashes.
        cellTable.addCell(centerStyle, CURRENCY_WIDTH + 0.7, getShortWord("C00371") + "/" + getShortWord("C11318") + "/"
                + getShortWord("C00312"));
        cellTable.addCell(leftStyle, -256.0, getShortWord("C00119"));
        cellTable.addCell(leftStyle, DEPARTMENT_WIDTH, getShortWord("C11071"));
        cellTable.addCell(leftStyle, MANAGEMENT1TO3_WIDTH, getShortWord("C11072"));
        cellTable.addCell(leftStyle, MANAGEMENT4TO6_WIDTH, getShortWord("C11073"));
        cellTable.addCell(leftStyle, NONACCOUNT_WIDTH, getShortWord("C11074"));
        // This row sits at 2.55, between the first row at 2.2 and the rule line at 2.95.
        drawer.drawText(cellTable, 0d, 2.55d);

        // 縦幅2.95の位置に一本線(横幅用紙幅)
        drawer.drawLine(titleLineStyle, 0d, 2.95d, drawer.getLedgerDoubleWidth(), 2.95d);
    }

    protected String getUpdCountString(SWK_HDR hdr) {
        // Returns an empty string for every header, so no update count text comes from this
        // layout.
        return "";
    }

}
