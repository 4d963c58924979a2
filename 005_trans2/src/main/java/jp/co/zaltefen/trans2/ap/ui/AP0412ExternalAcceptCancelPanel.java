/*
 * Builds the acceptance-cancel screen: a search image button and an execute button in the header,
 * and a payment control table in the body. initComponents creates the table with a filter built
 * from the logged-in company, so its query conditions are fixed when it is created.
 * allocateComponents positions the parts, and setTabIndex orders focus. The constructor passes the
 * controller's company to TMainPanel.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * AP0412:受理取消画面
 */
public class AP0412ExternalAcceptCancelPanel extends TMainPanel {

    /** 「検索」ボタン */
    public TImageButton btnSearch;

    /** 抹消実行ボタン */
    public TButton btnExecution;

    /** 一覧 */
    public TPaymentControlTable ssJournal;

    /**
     * コンストラクタ
     * 
     * @param ctrl
     */
    public AP0412ExternalAcceptCancelPanel(AP0412ExternalAcceptCancelPanelCtrl ctrl) {
        // The constructor only hands the company to the superclass. The buttons and the table are
        // created in initComponents.
        super(ctrl.getCompany());
    }

    /**
     * コンポーネントエリアの配置
     */
    @Override
    public void allocateComponents() {

        // これ以上の左上座標を使用しないこと（順次加算されます）
        int x = 30;

        // 「検索」ボタン
        btnSearch.setSize(25, 110);
        // The search button sits at x = 30. The execute button goes at 30 + btnSearch.getWidth() +
        // 5.
        btnSearch.setLocation(x, 10);
        btnSearch.setLangMessageID("C00155"); // 検索
        btnSearch.setShortcutKey(KeyEvent.VK_F1);

        pnlHeader.add(btnSearch);

        // 左上X座標
        x = x + btnSearch.getWidth() + 5;

        // 「抹消実行」ボタン
        btnExecution.setSize(25, 110);
        btnExecution.setLocation(x, 10);
        btnExecution.setLangMessageID("C00218"); // 抹消実行
        // F8 triggers the execute button, whose label comes from message ID C00218.
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        pnlHeader.add(btnExecution);

        // 一覧
        TGuiUtil.setComponentSize(ssJournal, new Dimension(400, 600));

        // Same layout as the other payment tables, except the top inset is 5 instead of 10.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ssJournal, gc);
    }

    /**
     * コンポーネントの初期化
     */
    @Override
    public void initComponents() {

        // The filter uses table date div 1, the company code from TLoginInfo, a LIKE value of "G"
        // on the remittance ID, kakutei date div 2 and aut date div 1. Rows are sorted by
        // CNT_UTK_NO only.
        ApCtlParameter param = new ApCtlParameter();
        param.setTableDateDiv(1);
        param.setKaiCode(TLoginInfo.getCompany().getCode()); // 会社コード
        param.setLikeSihaID("G"); // 送金ID
        param.setKakuteiDateDiv(2);
        param.setAutDateDiv(1);

        param.addSort("CNT_UTK_NO");

        // The table is built with the parameter, so the filter is set at creation, unlike screens
        // that call setApCtlParameter later.
        ssJournal = new TPaymentControlTable(param);
        // A plain TButton with no icon. Its text comes only from the message ID set in
        // allocateComponents.
        btnExecution = new TButton();
        btnSearch = new TImageButton(IconType.SEARCH);// 検索

    }

    /**
     * タブコントロール順の設定
     */
    @Override
    public void setTabIndex() {
        // Focus starts in the table, then moves to search and then to execute, which is not the
        // header's left-to-right order.
        int i = 1;
        ssJournal.setTabControlNo(i++);
        btnSearch.setTabControlNo(i++);
        btnExecution.setTabControlNo(i++);

    }

}
