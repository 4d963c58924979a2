/*
 * Builds a small dialog for allocation rule sorting settings. It stacks a remark reference with a
 * read-only name, an item group, and a DO/DONOT journal-creation radio panel, with settle and
 * close buttons in the header. initComponents creates the controls; allocateComponents must follow
 * it, because it reads their heights to stack them, and setTabIndex orders them.
 */
package jp.co.zaltefen.trans2.gl.ui;

import java.awt.Frame;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans2.common.gui.TDialog;
import jp.co.zaltefen.trans2.common.gui.TEnumRadioPanel;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.model.ui.TItemGroup;
import jp.co.zaltefen.trans2.common.model.ui.TRemarkReference;
import jp.co.zaltefen.trans2.define.IconType;
import jp.co.zaltefen.trans2.gl.define.MakeJournalType;
import jp.co.zaltefen.trans2.model.company.Company;

/**
 * 振替ルールソートのダイアログ
 */
public class MG2010AllocationRuleSortingDialog extends TDialog {

    /** 決定 */
    public TImageButton btnSettle;

    /** ボタン 閉じる */
    public TButton btnClose;

    /** コントロール 摘要 */
    public TRemarkReference ctrlRemark;

    /** コントロール 項目 */
    public TItemGroup ctrlItem;

    /** コントロール 伝票起票区分 */
    public TEnumRadioPanel<MakeJournalType> ctrlMakeJournal;

    /**
     * コンストラクタ
     * @param company 会社情報
     * @param parent 親コンポーネント
     * @param mordal モーダルならtrue
     */
    public MG2010AllocationRuleSortingDialog(Company company, Frame parent, boolean mordal) {
        super(company, parent, mordal);
    }

    /**
     * 構成コンポーネント初期化
     */
    public void initComponents() {
        btnSettle = new TImageButton(IconType.SETTLE);
        btnClose = new TButton();
        ctrlRemark = new TRemarkReference();
        ctrlItem = new TItemGroup();
        ctrlMakeJournal = new TEnumRadioPanel<MakeJournalType>();
    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        setSize(450, 280);
        int x = 155;
        btnSettle.setLangMessageID("C01019");
        btnSettle.setShortcutKey(KeyEvent.VK_F8);
        btnSettle.setSize(25, 110);
        // Settle lands at 155 + 50 = 205 and close at 270 + 50 = 320 across pnlHeader.
        btnSettle.setLocation(x + 50, 10);
        pnlHeader.add(btnSettle);
        x = 270;
        btnClose.setLangMessageID("C01747");
        btnClose.setShortcutKey(KeyEvent.VK_F12);
        btnClose.setSize(25, 110);
        btnClose.setLocation(x + 50, 10);
        pnlHeader.add(btnClose);

        pnlBody.setLayout(null);

        x = 25;
        // Controls stack from y 20. Each next one starts at the previous control's height plus 15,
        // so the spacing follows whatever size each control reports after construction.
        int y = 20;
        // 摘要
        ctrlRemark.setNameSize(150);
        ctrlRemark.setLocation(x, y);
        // The remark's name field is made non-editable, so only the reference part of that control
        // takes input.
        ctrlRemark.name.setEditable(false);
        pnlBody.add(ctrlRemark);
        y += ctrlRemark.getHeight() + 15;
        // 項目
        ctrlItem.setLocation(x, y);
        pnlBody.add(ctrlItem);
        y += ctrlItem.getHeight() + 15;
        // 伝票起票区分
        ctrlMakeJournal.setLangMessageID("C11751"); // 伝票起票区分
        // The journal-creation panel offers exactly the DO and DONOT values, each given a width of
        // 100.
        ctrlMakeJournal.addRadioButton(MakeJournalType.DO, 100);
        ctrlMakeJournal.addRadioButton(MakeJournalType.DONOT, 100);
        ctrlMakeJournal.setLocation(x, y);
        pnlBody.add(ctrlMakeJournal);
    }

    /**
     * コンポーネントタブ順設定
     */
    public void setTabIndex() {
        // The body controls run top to bottom as 0 to 2, then settle and close as 3 and 4.
        int i = 0;
        ctrlRemark.setTabControlNo(i++);
        ctrlItem.setTabControlNo(i++);
        ctrlMakeJournal.setTabControlNo(i++);
        btnSettle.setTabControlNo(i++);
        btnClose.setTabControlNo(i++);
    }
}
