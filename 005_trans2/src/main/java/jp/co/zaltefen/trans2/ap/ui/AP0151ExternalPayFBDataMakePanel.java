/*
 * Builds the screen for creating external transfer FB data: a header with an extract button (F1)
 * and an FB data creation button (F8), a folder setting row, and a payment control table.
 * initComponents creates the table with fixed selection criteria and creates every other
 * component, so it must run before allocateComponents and setTabIndex, which use those public
 * fields. The public fields let other classes attach actions and read the table.
 */
package jp.co.zaltefen.trans2.ap.ui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import jp.co.zaltefen.trans.common.bizui.TFolderSettingField;
import jp.co.zaltefen.trans.common.gui.TButton;
import jp.co.zaltefen.trans.common.gui.TLabelField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans2.ap.entity.ApCtlParameter;
import jp.co.zaltefen.trans2.common.bizui.TPaymentControlTable;
import jp.co.zaltefen.trans2.common.gui.TImageButton;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.common.ui.TMainPanel;
import jp.co.zaltefen.trans2.define.IconType;

/**
 * 外部振替データの作成のメイン画面
 */
public class AP0151ExternalPayFBDataMakePanel extends TMainPanel {

    /** 抽出ボタン */
    public TImageButton btnSearch;

    /** FBデータ作成ボタン */
    public TButton btnExecution;

    /** フォルダ設定ボタン */
    public TFolderSettingField folderSettingButton;

    /** フォルダ設定ラベル */
    public TLabelField folderSettingLabel;

    /** 計上データ部分を表示するテーブル */
    public TPaymentControlTable ssJournal;

    /**
     * コンストラクタ
     * 
     * @param ctrl
     */
    public AP0151ExternalPayFBDataMakePanel(AP0151ExternalPayFBDataMakePanelCtrl ctrl) {
        // Only the controller's company is handed to the base panel.
        super(ctrl.getCompany());
    }

    /**
     * コンポーネントの配置
     */
    public void allocateComponents() {

        // The header buttons go left to right: extract at x=30, then FB creation at 30 plus the
        // extract button's width plus 5 pixels.
        int x = 30;

        btnSearch.setSize(25, 110);
        btnSearch.setLangMessageID("C00155");
        btnSearch.setShortcutKey(KeyEvent.VK_F1);
        btnSearch.setLocation(x, 10);
        pnlHeader.add(btnSearch);

        x += btnSearch.getWidth() + 5;

        btnExecution.setSize(25, 110);
        btnExecution.setLangMessageID("C00218");
        btnExecution.setShortcutKey(KeyEvent.VK_F8);
        btnExecution.setLocation(x, 10);
        pnlHeader.add(btnExecution);

        // A fixed 550x60 panel with a null layout holds the folder controls at absolute positions.
        TPanel pnlBodyTop = new TPanel();
        pnlBodyTop.setLayout(null);

        pnlBodyTop.setMaximumSize(new Dimension(550, 60));
        pnlBodyTop.setMinimumSize(new Dimension(550, 60));
        pnlBodyTop.setPreferredSize(new Dimension(550, 60));

        // gc is not declared here, so it is the base panel's field, replaced with a fresh
        // constraint for each body component; this first one stretches the folder panel
        // horizontally.
        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        pnlBody.add(pnlBodyTop, gc);

        // フォルダ設定ボタン
        folderSettingButton.setLangMessageID("C11400");
        folderSettingButton.setLocation(10, 5);
        folderSettingButton.setSize(550, 60);
        pnlBodyTop.add(folderSettingButton);

        // フォルダ設定ラベル
        folderSettingLabel.setLangMessageID("C11400");
        // The label uses the same C11400 message as the folder button and overlaps it inside the
        // same panel, starting at x=-40 with a 400-pixel field.
        folderSettingLabel.setLocation(-40, 4);
        folderSettingLabel.setFieldSize(400);
        folderSettingLabel.setSize(550, 60);
        pnlBodyTop.add(folderSettingLabel);

        // The table has a fixed 400x600 size and is placed in body row 1, filling vertically and
        // anchored to the top left.
        ssJournal.setMaximumSize(new Dimension(400, 600));
        ssJournal.setMinimumSize(new Dimension(400, 600));
        ssJournal.setPreferredSize(new Dimension(400, 600));

        gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.VERTICAL;
        gc.anchor = GridBagConstraints.NORTHWEST;
        gc.gridy = 1;
        gc.weightx = 1;
        gc.weighty = 1;
        gc.insets = new Insets(5, 30, 10, 10);
        pnlBody.add(ssJournal, gc);
    }

    /**
     * コンポーネントの生成
     */
    public void initComponents() {

        // テーブルの検索条件
        ApCtlParameter param = new ApCtlParameter();

        // テーブル日付区分
        param.setTableDateDiv(0);

        // 会社コードのセット
        param.setKaiCode(TLoginInfo.getCompany().getCode());

        // 支払IDの条件
        param.setLikeSihaID("G");

        // 確定日付区分
        param.setKakuteiDateDiv(2);

        // 承認日付区分
        param.setAutDateDiv(1);

        // ソート順
        param.addSort("CNT_UTK_NO");

        // FBデータのみのデータを取得する
        param.setFbDataOnly(true);
        // The table gets its selection criteria once, here: date division 0, the login company,
        // LikeSihaID G, confirmed date division 2, approval date division 1, sorted by CNT_UTK_NO
        // and limited to FB data.
        ssJournal = new TPaymentControlTable(param);

        btnSearch = new TImageButton(IconType.SEARCH);

        // FBデータ作成ボタン
        btnExecution = new TButton();

        // フォルダ設定ボタン
        folderSettingButton = new TFolderSettingField();

        // フォルダ設定ラベル
        folderSettingLabel = new TLabelField();
    }

    /**
     * TAB順を設定します。
     */
    public void setTabIndex() {

        // タブ順
        int i = 1;
        // Tab order starts at the table, then the extract button, the FB creation button and the
        // folder setting button.
        ssJournal.setTabControlNo(i++);

        // 抽出ボタン
        btnSearch.setTabControlNo(i++);

        // 実行ボタン
        btnExecution.setTabControlNo(i++);

        // フォルダ設定ボタン
        folderSettingButton.setTabControlNo(i++);
    }
}
