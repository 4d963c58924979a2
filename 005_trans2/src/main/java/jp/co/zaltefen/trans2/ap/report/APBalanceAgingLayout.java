/*
 * Draws the pages of an accounts-payable balance aging report: a header block, then customer or
 * slip rows whose amounts are split into a total and five age bands. initWord builds three header
 * texts from the book's condition. drawHeader and drawDetail then place text through the inherited
 * drawer at y positions measured down the frame, and the detail grid starts at the header's lower
 * rule. In every row type the cell widths add up to the same run, so header and body columns line
 * up. Each detail entry fills two lines, with row-currency amounts on the first and key-currency
 * amounts on the second.
 */
package jp.co.zaltefen.trans2.ap.report;

import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingBook;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingCondition;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingDetail;
import jp.co.zaltefen.trans2.ap.model.balance.APBalanceAgingHeader;
import jp.co.zaltefen.trans2.common.ledger.LedgerCell;
import jp.co.zaltefen.trans2.common.ledger.LedgerCellTable;
import jp.co.zaltefen.trans2.common.ledger.LedgerDrawer;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetHeader;
import jp.co.zaltefen.trans2.common.model.format.FormatUtil;
import jp.co.zaltefen.trans2.common.report.TReportLayout;
import jp.co.zaltefen.trans2.define.AccountBook;
import jp.co.zaltefen.trans2.define.CurrencyType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 買掛金残高エイジング表のレイアウト
 */
public class APBalanceAgingLayout extends TReportLayout {

    /** 行抜け部分幅 */
    protected static double SIHA_WIDTH = 2.0;

    /** 伝票番号部分幅 */
    protected static double DEN_NO_WIDTH = 4.2;

    /** 伝票日付部分幅 */
    protected static double DEN_DATE_WIDTH = 4.2;

    /** グループ幅 */
    protected static double GROUP_WIDTH = SIHA_WIDTH + DEN_NO_WIDTH + DEN_DATE_WIDTH;

    /** 通貨部幅 */
    protected static double CUR_WIDTH = 0.8;

    /** 金額部分幅 */
    protected static double BALANCE_WIDTH = 2.8;

    /** 伝票対象文字 */
    protected String slipDate;

    /** 下位部門含めるか出力 */
    protected String includeUnderDepartment;

    /** 仕訳状態出力 */
    protected String slipState;

    /**
     * @param lang 言語
     * @throws TException
     */
    public APBalanceAgingLayout(String lang) throws TException {
        super(lang);
    }

    @Override
    protected void initFrameSize() {
        // The fixed columns take 10.4 + 0.8 + 6 × 2.8 = 28.0 of this 28.8 width.
        this.setFrameSize(28.8, 21.0);
        this.setFrameLocation(0.45, 1.0);
    }

    /**
     * @return book
     */
    protected APBalanceAgingBook getBook() {
        // Casts the inherited book, so a book of any other type fails here with a
        // ClassCastException.
        return (APBalanceAgingBook) book;
    }

    @Override
    protected void initWord() {
        APBalanceAgingCondition condition = getBook().getCondition();
        // Joins the label word and a colon with the condition's slip date as year-month-day text.
        this.slipDate = getWord("CAG011") + ": " + DateUtil.toYMDString(condition.getSlipDate());

        this.includeUnderDepartment = getIncludeUnderDepartmentStatement(condition.getDepartmentOutputCondition()
            .isIncludeUnderDepartment());

        // Because the third argument is true, the text always ends with the settled word. With
        // entry and approve both false, it is that word alone.
        this.slipState = getSlipStateStagement(//
            condition.isEntry(), //
            condition.isApprove(), //
            true); // 精算済みはTRUE固定

    }

    @Override
    protected void drawHeader(LedgerSheetHeader header) throws TException {

        APBalanceAgingHeader h = (APBalanceAgingHeader) header;

        APBalanceAgingCondition condition = getBook().getCondition();

        // タイトル
        String title = "";
        // The detail book type picks one title word and every other type picks the other. The same
        // test at the column header decides whether slip and invoice columns are shown.
        if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
            title = getWord("CAG002");
        } else {
            title = getWord("CAG001");
        }
        drawer.drawText(titleStyle, title, 0, 0);

        // 会社情報
        drawer.drawText(leftStyle, condition.getCompany().getName(), 0, 0);
        // The company name shares position (0, 0) with the title and differs only by style. The
        // slip-date text goes one step lower, at y 1.
        drawer.drawText(centerStyle, slipDate, 0, 1);

        LedgerCellTable cellTable = new LedgerCellTable();

        // 部門(組織)
        cellTable.addCell(//
            leftStyle,
            -256.0,
            getWord("CAG012") + "：" + condition.getDepartmentOutputCondition().getDepartmentOrganizationCode());

        // Header lines stack at y 0.8, 1.2 and 1.6, the same 0.4 step the detail rows use, and
        // each line gets its own LedgerCellTable.
        drawer.drawText(cellTable, 0, 0.8);
        cellTable = new LedgerCellTable();

        // 部門
        cellTable.addCell(//
            leftStyle,
            -256.0,
            getWord("CAG013") + "：" + Util.avoidNull(h.getDepartmentCode()) + " "
                + Util.avoidNull(h.getDepartmentName()));

        drawer.drawText(cellTable, 0, 1.2);
        cellTable = new LedgerCellTable();

        // 下位部門を含むか
        cellTable.addCell(//
            leftStyle,
            3.0,
            getShortWord("CAG016") + "：" + includeUnderDepartment);

        // 仕訳状態
        cellTable.addCell(//
            leftStyle,
            -256.0,
            getShortWord("CAG019") + "：" + slipState);

        // The under-department text, in a cell of width 3.0, and the slip-state text share this
        // one line.
        drawer.drawText(cellTable, 0, 1.6);

        // 出力情報
        drawOutputInformation(//
            AccountBook.OWN, //
            CurrencyType.KEY, //
            condition.getCompany(), //
            0, //
            0);

        // 線
        drawer.drawLine(titleLineStyle, 0, 2.2, drawer.getLedgerDoubleWidth(), 2.2);

        // ヘッダ
        cellTable = new LedgerCellTable();
        // 行抜け
        cellTable.addCell(//
            centerStyle, //
            SIHA_WIDTH, //
            getWord("CAG023"));

        // Both branches add 8.4 of width after the 2.0 leading cell: 2.0 + 4.2 + 4.2 = 10.4, which
        // equals GROUP_WIDTH, so the summary layout keeps every later column where the detail
        // layout puts it. GROUP_WIDTH is computed once when the class loads, so reassigning one of
        // its parts afterwards does not change it.
        if (condition.getBookType() == APBalanceAgingCondition.BookType.DETAIL) {
            // ヘッダ:伝票番号/請求番号
            cellTable.addCell(//
                centerStyle, //
                DEN_NO_WIDTH,
                getWord("CAG026") + " / " + getWord("CAG028"));
            // ヘッダ:伝票日付/請求日
            cellTable.addCell(//
                centerStyle, //
                DEN_DATE_WIDTH,
                getWord("CAG027") + " / " + getWord("CAG029"));
        } else {
            // サマリ表示なら詰める
            cellTable.addCell(//
                centerStyle, //
                DEN_DATE_WIDTH + DEN_NO_WIDTH,
                "");
        }

        // 通貨
        cellTable.addCell(//
            centerStyle, //
            CUR_WIDTH,
            getWord("CAG025"));

        // 合計
        cellTable.addCell(//
            centerStyle, //
            BALANCE_WIDTH,
            getWord("CAG030"));

        // 0-15
        cellTable.addCell(//
            centerStyle, //
            BALANCE_WIDTH,
            getWord("CAG032"));

        // 16-30
        cellTable.addCell(//
            centerStyle, //
            BALANCE_WIDTH,
            getWord("CAG033"));

        // 31-60
        cellTable.addCell(//
            centerStyle, //
            BALANCE_WIDTH,
            getWord("CAG034"));

        // 61-90
        cellTable.addCell(//
            centerStyle, //
            BALANCE_WIDTH,
            getWord("CAG035"));
        // 91
        cellTable.addCell(//
            centerStyle, //
            BALANCE_WIDTH,
            getWord("CAG036"));

        // スペーサ
        cellTable.addCell(//
            centerStyle, //
            -256.0,
            "");

        // Column labels sit between the rule at 2.2 and the rule drawn next at 2.6, which is where
        // drawDetail begins.
        drawer.drawText(cellTable, 0, 2.2);
        // 下線
        drawer.drawLine(titleLineStyle, 0, 2.6, drawer.getLedgerDoubleWidth(), 2.6);
    }

    @Override
    protected void drawDetail(List<LedgerSheetDetail> list) throws TException {
        // First lines format amounts with each row's currency and decimal point. Second lines use
        // the key currency's decimal point from the company's account configuration.
        APBalanceAgingCondition condition = getBook().getCondition();
        // 基軸通貨
        String keyCur = condition.getCompany().getAccountConfig().getKeyCurrency().getCode();
        int keyCurDecPoint = condition.getCompany().getAccountConfig().getKeyCurrency().getDecimalPoint();

        // Y位置
        double y = 2.6;

        // 明細描画
        for (int i = 0; i < list.size(); i++) {

            // The cast assumes every entry in the list is an APBalanceAgingDetail.
            APBalanceAgingDetail detail = (APBalanceAgingDetail) list.get(i);

            // 金額上の小数点桁数
            int decPoint = detail.getDecimalPoint();

            // A new cell table is started here, and each branch starts another one for its second
            // line.
            LedgerCellTable cellTable = new LedgerCellTable();

            // 通貨
            String curCode = detail.getCurrencyCode();
            // 通貨残高
            BigDecimal inSum = detail.getBalanceInSum();
            // These six amounts in the row's currency feed the first line through
            // getForeignBalance.
            BigDecimal in0_15 = detail.getBalanceIn0_15();
            BigDecimal in16_30 = detail.getBalanceIn16_30();
            BigDecimal in31_60 = detail.getBalanceIn31_60();
            BigDecimal in61_90 = detail.getBalanceIn61_90();
            BigDecimal in91_ = detail.getBalanceIn91_();

            // 基軸残高
            BigDecimal baseSum = detail.getBalanceSum();
            // These six key-currency amounts feed the second line through getBalance with
            // keyCurDecPoint.
            BigDecimal base0_15 = detail.getBalance0_15();
            BigDecimal base16_30 = detail.getBalance16_30();
            BigDecimal base31_60 = detail.getBalance31_60();
            BigDecimal base61_90 = detail.getBalance61_90();
            BigDecimal base91_ = detail.getBalance91_();

            // Any row type other than SUMMARY is drawn as a slip row. Because the check uses i, a
            // summary at index 0 gets no separator line above it, while every later summary gets
            // one at the current y.
            if (APBalanceAgingDetail.RowType.SUMMARY == detail.getRowType()) {
                // 取引先部分、詳細モードでも２行要る

                // 取引先が変わったら線を引く
                if (i != 0) {
                    // 下線
                    drawer.drawLine(brokenLineStyle, 0, y, drawer.getLedgerDoubleWidth(), y);
                }

                // 行抜け,伝票番号,伝票日付
                cellTable.addCell(//
                    leftStyle,
                    GROUP_WIDTH,
                    detail.getCustomerCode(),
                    70);

                // 通貨
                cellTable.addCell(//
                    centerStyle, //
                    CUR_WIDTH,
                    curCode,
                    10);

                // 合計
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, inSum, decPoint),
                    20);

                // 0-15
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in0_15, decPoint),
                    20);

                // 16-30
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in16_30, decPoint),
                    20);

                // 31-60
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in31_60, decPoint),
                    20);

                // 61-90
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in61_90, decPoint),
                    20);

                // 91
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in91_, decPoint),
                    20);

                // スペーサ
                cellTable.addCell(centerStyle, -256.0, "");

                // The first line shows the customer code across the merged 10.4 group width, then
                // the currency code and the row-currency amounts.
                drawer.drawText(cellTable, 0, y);

                // 2行目
                y += 0.4;
                // The second line, 0.4 lower, joins the customer and office names with a space,
                // each passed through Util.avoidNull, above an empty currency cell and the
                // key-currency amounts.
                cellTable = new LedgerCellTable();

                // ２行目
                cellTable.addCell(//
                    leftStyle,
                    GROUP_WIDTH,
                    Util.avoidNull(detail.getCustomerName()) + " " + Util.avoidNull(detail.getOfficeName()),
                    70);

                // 通貨
                cellTable.addCell(//
                    centerStyle, //
                    CUR_WIDTH,
                    "",
                    10);

                // 合計
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(baseSum, keyCurDecPoint),
                    20);

                // 0-15
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base0_15, keyCurDecPoint),
                    20);

                // 16-30
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base16_30, keyCurDecPoint),
                    20);

                // 31-60
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base31_60, keyCurDecPoint),
                    20);

                // 61-90
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base61_90, keyCurDecPoint),
                    20);

                // 91
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base91_, keyCurDecPoint),
                    20);

                // スペーサ
                cellTable.addCell(centerStyle, -256.0, "");

                // y has already moved 0.4 for this second line, and the shared step at the end of
                // the loop adds another 0.4.
                drawer.drawText(cellTable, 0, y);
            } else {

                // 伝票部分

                // 行抜け,伝票番号,伝票日付
                cellTable.addCell(//
                    leftStyle,
                    SIHA_WIDTH,
                    "",
                    10);

                // The slip number goes under the header's slip-number column, after a blank 2.0
                // cell.
                cellTable.addCell(//
                    leftStyle,
                    DEN_NO_WIDTH,
                    Util.avoidNull(detail.getDenNo()),
                    20);

                // The slip date is written as year-month-day text, centred in the 4.2 date column.
                cellTable.addCell(//
                    centerStyle,
                    DEN_DATE_WIDTH,
                    DateUtil.toYMDString(detail.getDenDate()),
                    10);

                // 通貨
                cellTable.addCell(//
                    centerStyle, //
                    CUR_WIDTH,
                    curCode,
                    10);

                // 合計
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, inSum, decPoint),
                    20);

                // 0-15
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in0_15, decPoint),
                    20);

                // 16-30
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in16_30, decPoint),
                    20);

                // 31-60
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in31_60, decPoint),
                    20);

                // 61-90
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in61_90, decPoint),
                    20);

                // 91
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getForeignBalance(keyCur, curCode, in91_, decPoint),
                    20);

                // スペーサ
                cellTable.addCell(centerStyle, -256.0, "");

                drawer.drawText(cellTable, 0, y);

                // 請求番号部分
                y += 0.4;
                cellTable = new LedgerCellTable();

                // 行抜け,請求番号,請求日
                cellTable.addCell(//
                    leftStyle,
                    SIHA_WIDTH,
                    "",
                    10);

                // The invoice number and date sit in the same columns as the slip number and date
                // above, matching the paired labels in the header.
                cellTable.addCell(//
                    leftStyle,
                    DEN_NO_WIDTH,
                    Util.avoidNull(detail.getSeiNo()),
                    20);

                cellTable.addCell(//
                    centerStyle,
                    DEN_DATE_WIDTH,
                    DateUtil.toYMDString(detail.getSeiDate()),
                    10);

                // 通貨
                cellTable.addCell(//
                    centerStyle, //
                    CUR_WIDTH,
                    "",
                    10);

                // 合計
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(baseSum, keyCurDecPoint),
                    20);

                // 0-15
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base0_15, keyCurDecPoint),
                    20);

                // 16-30
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base16_30, keyCurDecPoint),
                    20);

                // 31-60
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base31_60, keyCurDecPoint),
                    20);

                // 61-90
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base61_90, keyCurDecPoint),
                    20);

                // 91
                cellTable.addCell(//
                    rightStyle, //
                    BALANCE_WIDTH,
                    getBalance(base91_, keyCurDecPoint),
                    20);

                // スペーサ
                cellTable.addCell(centerStyle, -256.0, "");

                drawer.drawText(cellTable, 0, y);
            }

            // Each entry advances y by 0.8 in total. Starting at 2.6, the third entry begins at
            // 2.6 + 2 × 0.8 = 4.2.
            y += 0.4;
        }
    }

    /**
     * 金額の出力フォーマット(基軸通貨ver)
     * 
     * @param value 値
     * @param decPoint 小数点
     * @return 整形文字列
     */
    protected String getBalance(BigDecimal value, int decPoint) {
        // Formats key-currency amounts by decimal places only, with no currency code passed.
        return NumberFormatUtil.formatNumber(value, decPoint);
    }

    /**
     * 金額の出力フォーマット(外貨ver)
     * 
     * @param keyCur 基軸通貨
     * @param curCode 通貨
     * @param value 金額
     * @param decPoint 少数点
     * @return 整形後文字列
     * @throws TException
     */
    protected String getForeignBalance(String keyCur, String curCode, BigDecimal value, int decPoint)
        throws TException {
        // Unlike getBalance, passes the key and row currency codes to
        // FormatUtil.foreingAmountFormat along with the value and decimal places.
        return FormatUtil.foreingAmountFormat(keyCur, curCode, value, decPoint);
    }

    /**
     * ページ番号
     */
    protected void drawPageNo(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
        // The date and time methods share this pattern: a right-aligned label cell ending in a
        // colon, then a right-aligned value cell of width 2, drawn at the given point.
        LedgerCellTable cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("CAG005") + ":"));
        cellTable.addCell(new LedgerCell(rightStyle, 2, getPageNoChar()));
        _drawer.drawText(cellTable, point);
    }

    /**
     * 作成日
     */
    protected void drawOutputDate(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
        LedgerCellTable cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("CAG006") + ":"));
        // The date text comes from the book in the report's language code.
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentDate(getLanguageCode())));
        _drawer.drawText(cellTable, point);
    }

    /**
     * 作成時刻
     */
    protected void drawTimeStamp(LedgerDrawer _drawer, JCUnit.Point point) throws TException {
        LedgerCellTable cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("CAG007") + ":"));
        // The time text comes from the book in the report's language code.
        cellTable.addCell(new LedgerCell(rightStyle, 2, book.getCurrentTime(getLanguageCode())));
        _drawer.drawText(cellTable, point);
    }

    /**
     * 出力情報
     */
    protected void drawOutputInformation(LedgerDrawer _drawer,
        JCUnit.Point point,
        AccountBook accountBook,
        CurrencyType currencyType,
        Company company) throws TException {
        // 出力日
        drawOutputInformation(_drawer, point);

        // 通貨種別
        drawCurrencyType(_drawer, new JCUnit.Point(JCUnit.CM, point.x, point.y + 1.2), currencyType, company);
    }

    /**
     * 通貨種別
     */
    protected void drawCurrencyType(LedgerDrawer _drawer,
        JCUnit.Point point,
        CurrencyType currencyType,
        Company company) throws TException {

        // 通貨コード
        String currencyCode = company.getAccountConfig().getKeyCurrency().getCode();

        // The code defaults to the key currency, and only FUNCTIONAL switches it to the functional
        // currency. Any other type, null included, shows the key currency.
        if (CurrencyType.FUNCTIONAL == currencyType) {
            currencyCode = company.getAccountConfig().getFunctionalCurrency().getCode();
        }

        LedgerCellTable cellTable = new LedgerCellTable();
        cellTable.addCell(new LedgerCell(rightStyle, -256.0, getWord("CAG008") + ":"));

        String currentTypeName = "";
        // The label word is chosen by the same test, so label and code always refer to the same
        // currency type.
        if (CurrencyType.FUNCTIONAL == currencyType) {
            currentTypeName = getWord("CAG010");
        } else {
            currentTypeName = getWord("CAG009");
        }

        // The value reads as the type label, a space, then the currency code.
        cellTable.addCell(new LedgerCell(rightStyle, 2, currentTypeName + " " + currencyCode));
        _drawer.drawText(cellTable, point);
    }

    @Override
    protected String getSlipStateStagement(boolean isEntry, boolean isApprove, boolean isSettle) {
        // Builds the chosen state words in the fixed order entry, approve, settled, separated by
        // single spaces with none leading or trailing. All false gives an empty string. Entry
        // false with approve and settled true gives the approve word, a space, then the settled
        // word.
        String rt = "";
        if (isEntry) {
            rt = getWord("CAG020");
        }

        if (isApprove) {
            // Adds a space only when a word is already present.
            if (rt.length() != 0) {
                rt += " ";
            }

            rt += getWord("CAG021");
        }

        if (isSettle) {
            if (rt.length() != 0) {
                rt += " ";
            }

            rt += getWord("CAG022");
        }

        return rt;
    }

    @Override
    protected String getIncludeUnderDepartmentStatement(boolean isIncludeUnderDepartment) {
        // true keeps the first word, and false replaces it with the second.
        String rt = getWord("CAG017");
        if (!isIncludeUnderDepartment) {
            rt = getWord("CAG018");
        }
        return rt;
    }

}
