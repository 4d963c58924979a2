/*
 * Lays out the search screen for the check-list reports. The header holds preview and Excel
 * buttons. The body has a titled box with three radio buttons to pick the report type, and a
 * titled condition box below it. The condition box has a left column of slip-number range,
 * input-date range, slip-date range and department/employee input, and a right column of
 * slip-state and slip-type list selectors. Under the condition box come a book selector and a
 * currency selector, which are linked at construction time. Every position is computed from the
 * control placed before it, so the order of steps in allocateComponents carries the layout. x and
 * y are coordinates inside whichever container the control is added to.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;

import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans.common.gui.TRadioButton;
import jp.co.zaltefen.trans2.common.gui.TDateRange;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.gui.TTextRange;
import jp.co.zaltefen.trans2.common.gui.TTitlePanel;
import jp.co.zaltefen.trans2.common.model.ui.TBookCurrencySelector;
import jp.co.zaltefen.trans2.common.model.ui.TBookSelector;
import jp.co.zaltefen.trans2.common.model.ui.TDepEmpReferenceUnit;
import jp.co.zaltefen.trans2.common.model.ui.TSlipStateListSelector;
import jp.co.zaltefen.trans2.common.model.ui.TSlipTypeListSelector;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 仕訳処理リスト DESIGN
 */
public class GL0080JournalizingCheckListPanel extends TMainPanel {

    public TImageButton btnPreview;

    public TImageButton btnExcel;

    public TTitlePanel pnlFormType;

    public TRadioButton rdoJournalizingCheckList;

    public TRadioButton rdoModifyDeleteRecordList;

    public TRadioButton rdoPatternCheckList;

    /**
     * This group lets only one of the three report-type radio buttons be selected at a time.
     */
    public ButtonGroup btngrpSlitType;

    public TTitlePanel pnlCondition;

    public TTextRange ctrlSlipNoRange;

    public TDateRange ctrlInputDateRange;

    public TDateRange ctrlSlipDateRange;

    public TDepEmpReferenceUnit ctrlInputDepEmp;

    public TSlipStateListSelector ctrlSlipStateListSelector;

    public TSlipTypeListSelector ctrlSlipTypeListSelector;

    public TBookSelector ctrlBookSelector;

    public TBookCurrencySelector ctrlBookCurrencySelector;

    public static enum SC {
        /** ｵﾌﾞｼﾞｪｸﾄ */
        OBJECT,

        /** 伝票種類 */
        SLIPTYPE,

        /** システム区分 */
        SYSTEMKBN;
    }

    /**
     * コンポーネント初期化
     */
    public void initComponents() {
        btnPreview = new TImageButton(IconType.PREVIEW);
        btnExcel = new TImageButton(IconType.EXCEL);
        pnlFormType = new TTitlePanel();
        rdoJournalizingCheckList = new TRadioButton();
        rdoModifyDeleteRecordList = new TRadioButton();
        rdoPatternCheckList = new TRadioButton();
        btngrpSlitType = new ButtonGroup();
        pnlCondition = new TTitlePanel();
        ctrlSlipNoRange = new TTextRange();
        ctrlInputDateRange = new TDateRange();
        ctrlSlipDateRange = new TDateRange();
        ctrlInputDepEmp = new TDepEmpReferenceUnit();
        ctrlSlipStateListSelector = new TSlipStateListSelector();
        ctrlSlipTypeListSelector = new TSlipTypeListSelector(false);
        // The currency selector must be created first, because the book selector's constructor
        // receives it. Swapping these two lines would pass null.
        ctrlBookCurrencySelector = new TBookCurrencySelector();
        ctrlBookSelector = new TBookSelector(ctrlBookCurrencySelector);
    }

    /**
     * コンポーネント配置
     */
    public void allocateComponents() {
        // x and y are reused as a placement cursor for one control after another, and they are
        // reset whenever the target container changes.
        int x = 30;
        int y = 0;

        // プレビューボタン
        btnPreview.setLangMessageID("C10019");
        btnPreview.setShortcutKey(KeyEvent.VK_F7);
        btnPreview.setSize(25, 130);
        btnPreview.setMargin(new Insets(0, 0, 0, 0));
        btnPreview.setLocation(x, 10);
        pnlHeader.add(btnPreview);

        // The Excel button is placed 5 px to the right of the preview button.
        x = x + btnPreview.getWidth() + 5;

        // Excelボタン
        btnExcel.setLangMessageID("C01545");
        btnExcel.setShortcutKey(KeyEvent.VK_F9);
        btnExcel.setMargin(new Insets(0, 0, 0, 0));
        btnExcel.setSize(25, 130);
        btnExcel.setLocation(x, 10);
        pnlHeader.add(btnExcel);

        // 帳票種別
        pnlBody.setLayout(null);
        // Minimum, maximum and preferred sizes are all set to 800x600, so layouts that respect
        // these sizes keep the body at that fixed size.
        pnlBody.setMaximumSize(new Dimension(800, 600));
        pnlBody.setMinimumSize(new Dimension(800, 600));
        pnlBody.setPreferredSize(new Dimension(800, 600));

        pnlFormType.setLangMessageID("C01239"); // 帳票種別
        TGuiUtil.setComponentSize(pnlFormType, 200, 95);
        // These coordinates are relative to pnlBody.
        x = 30;
        y = 10;
        pnlFormType.setLocation(x, y);
        pnlBody.add(pnlFormType);

        // 仕訳チェックリスト
        btngrpSlitType.add(rdoJournalizingCheckList);
        rdoJournalizingCheckList.setLangMessageID("C01091"); // 仕訳チェックリスト
        // The journal check list is the report type selected when the screen opens.
        rdoJournalizingCheckList.setSelected(true);
        TGuiUtil.setComponentSize(rdoJournalizingCheckList, 160, 20);
        // These coordinates are relative to pnlFormType, because that is where the radio buttons
        // are added.
        x = 20;
        y = 2;
        rdoJournalizingCheckList.setLocation(x, y);
        pnlFormType.add(rdoJournalizingCheckList);

        // パターンチェックリスト
        btngrpSlitType.add(rdoPatternCheckList);
        rdoPatternCheckList.setLangMessageID("C00986"); // パターンチェックリスト
        TGuiUtil.setComponentSize(rdoPatternCheckList, 160, 20);
        x = rdoJournalizingCheckList.getX();
        // Each radio button is placed at its predecessor's y plus its predecessor's height plus 5,
        // and keeps the same x. With a height of 20, the buttons sit at y=2, 27 and 52, which fits
        // inside the box height of 95.
        y = rdoJournalizingCheckList.getY() + rdoJournalizingCheckList.getHeight() + 5;
        rdoPatternCheckList.setLocation(x, y);
        pnlFormType.add(rdoPatternCheckList);

        // 修正・削除履歴リスト
        btngrpSlitType.add(rdoModifyDeleteRecordList);
        rdoModifyDeleteRecordList.setLangMessageID("C01141"); // 修正・削除履歴リスト
        TGuiUtil.setComponentSize(rdoModifyDeleteRecordList, 160, 20);
        x = rdoPatternCheckList.getX();
        y = rdoPatternCheckList.getY() + rdoPatternCheckList.getHeight() + 5;
        rdoModifyDeleteRecordList.setLocation(x, y);
        pnlFormType.add(rdoModifyDeleteRecordList);

        // 検索条件
        pnlCondition.setLangMessageID("C01060");
        TGuiUtil.setComponentSize(pnlCondition, 800, 155);
        x = 30;
        // The condition box starts 5 px below the report-type box. From y=10 and a height of 95,
        // that gives y=110.
        y = pnlFormType.getY() + pnlFormType.getHeight() + 5;
        pnlCondition.setLocation(x, y);
        pnlBody.add(pnlCondition);

        // 伝票番号
        ctrlSlipNoRange.setLabelFrom(getWord("C00605"), 75);
        ctrlSlipNoRange.setMaxLength(20);
        ctrlSlipNoRange.setImeMode(false);
        // These coordinates are relative to pnlCondition. The x stays at 10 for the whole left
        // column.
        x = 10;
        y = 5;
        ctrlSlipNoRange.setLocation(x, y);
        pnlCondition.add(ctrlSlipNoRange);

        // 入力日
        ctrlInputDateRange.setLabelFrom(getWord("C00677"), 75);
        // Each range control is placed 5 px below the one above it, so moving or resizing an
        // earlier control shifts the rest of the column.
        y = ctrlSlipNoRange.getY() + ctrlSlipNoRange.getHeight() + 5;
        ctrlInputDateRange.setLocation(x, y);
        pnlCondition.add(ctrlInputDateRange);

        // 伝票日付
        ctrlSlipDateRange.setLabelFrom(getWord("C00599"), 75);
        y = ctrlInputDateRange.getY() + ctrlInputDateRange.getHeight() + 5;
        ctrlSlipDateRange.setLocation(x, y);
        pnlCondition.add(ctrlSlipDateRange);

        // 入力部門社員
        y = ctrlSlipDateRange.getY() + ctrlSlipDateRange.getHeight() + 5;
        ctrlInputDepEmp.setLocation(x, y);
        pnlCondition.add(ctrlInputDepEmp);

        // 伝票状態
        ctrlSlipStateListSelector.setSize(ctrlSlipStateListSelector.getWidth(), 120);
        // The right column starts 15 px right of the slip-number range and is aligned with its
        // top.
        x = ctrlSlipNoRange.getX() + ctrlSlipNoRange.getWidth() + 15;
        y = ctrlSlipNoRange.getY();
        ctrlSlipStateListSelector.setLocation(x, y);
        pnlCondition.add(ctrlSlipStateListSelector);

        // 伝票種類
        ctrlSlipTypeListSelector.setSize(ctrlSlipTypeListSelector.getWidth(), 120);
        // y is not changed here, so the slip-type selector shares the slip-state selector's top
        // edge and sits 10 px to its right.
        x = ctrlSlipStateListSelector.getX() +
                ctrlSlipStateListSelector.getWidth() + 10;
        ctrlSlipTypeListSelector.setLocation(x, y);
        pnlCondition.add(ctrlSlipTypeListSelector);

        //帳簿選択
        x = pnlCondition.getX();
        y = pnlCondition.getY() + pnlCondition.getHeight() + 5;
        ctrlBookSelector.setLocation(x, y);
        pnlBody.add(ctrlBookSelector);

        //通貨選択
        x = ctrlBookSelector.getX() + ctrlBookSelector.getWidth() + 10;
        y = ctrlBookSelector.getY();
        ctrlBookCurrencySelector.setLocation(x, y);
        pnlBody.add(ctrlBookCurrencySelector);
    }

    /**
     * Tab順序設定
     */
    public void setTabIndex() {
        // The tab order runs through the radio buttons, then the left condition column, then the
        // book and currency selectors, and ends with the two buttons. The slip-state and slip-type
        // selectors get no tab number here.
        int i = 1;
        rdoJournalizingCheckList.setTabControlNo(i++);
        rdoPatternCheckList.setTabControlNo(i++);
        rdoModifyDeleteRecordList.setTabControlNo(i++);
        ctrlSlipNoRange.setTabControlNo(i++);
        ctrlInputDateRange.setTabControlNo(i++);
        ctrlSlipDateRange.setTabControlNo(i++);
        ctrlInputDepEmp.setTabControlNo(i++);
        ctrlBookSelector.setTabControlNo(i++);
        ctrlBookCurrencySelector.setTabControlNo(i++);
        btnPreview.setTabControlNo(i++);
        btnExcel.setTabControlNo(i++);
    }
}
