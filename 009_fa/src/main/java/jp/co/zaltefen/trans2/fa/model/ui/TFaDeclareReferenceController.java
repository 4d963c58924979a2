/*
 * Drives the reference field for declaration places: it checks a typed code against the server,
 * runs the search dialog, and moves the chosen FaDeclareMst into the field. init builds the shared
 * search condition with the login company code. Both code lookups (getInputtedEntity) and dialog
 * searches (btnSearch_Click) clone that condition and read from the server through getList, so
 * neither changes it. The entity field is set by code_Verify, btnSettle_Click, setEntity and
 * refleshEntity, and getEntity returns it.
 */
package jp.co.zaltefen.trans2.fa.model.ui;

import java.util.Date;
import java.util.List;

import javax.swing.JComponent;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.gui.TReference;
import jp.co.zaltefen.trans2.common.gui.TReferenceController;
import jp.co.zaltefen.trans2.common.gui.TReferenceDialog;
import jp.co.zaltefen.trans2.common.gui.event.TCallBackListener;
import jp.co.zaltefen.trans2.common.ui.TLoginInfo;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareManager;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareMst;
import jp.co.zaltefen.trans2.fa.model.declare.FaDeclareSearchCondition;

/**
 * 固定資産申告コントローラ
 */
public class TFaDeclareReferenceController extends TReferenceController {

    /** 検索条件 */
    protected FaDeclareSearchCondition condition;

    /**
     * コンストラクタ
     *
     * @param field
     */
    public TFaDeclareReferenceController(TReference field) {
        super(field);
    }

    @Override
    public void init() {
        super.init();
        // Replaces any condition passed to setCondition before init, so a custom condition has to
        // be set after init has run.
        initSearchCondition();

    }

    /**
     * 検索条件
     *
     * @return 検索条件
     */
    protected FaDeclareSearchCondition createSearchCondition() {
        return new FaDeclareSearchCondition();
    }

    /**
     * 検索条件の初期化
     */
    protected void initSearchCondition() {

        condition = createSearchCondition();

        // Every lookup and dialog search starts from this company code, because both work on
        // clones of this condition.
        condition.setCompanyCode(TLoginInfo.getCompany().getCode());
    }

    /*
     * (非 Javadoc)
     *
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#code_Verify(javax.swing.JComponent)
     */
    public boolean code_Verify(JComponent comp) {
        // 空文字の場合はスルー
        if (Util.isNullOrEmpty(field.getCode())) {
            // An empty code is accepted: the selection and the displayed name are cleared and
            // verification passes.
            entity = null;
            field.name.setText(null);
            return true;
        }
        // コードの値が変わっていなければ処理不要
        if (!field.code.isValueChanged()) {
            // Skips the server lookup when field.code reports no change.
            return true;
        }
        // Looks up the typed code with the term filter dropped, so an entry outside its valid term
        // is still found and the user can be asked about it.
        entity = getInputtedEntity();

        if (entity != null) {

            // 有効期間チェック
            if (!isInValidTerm()) {
                // The user declined an out-of-term code; isInValidTerm has already moved focus
                // back to the code.
                return false;
            }

            field.name.setText(getEntity().getOWN_NAME());
            return true;
        } else {
            field.name.setText(null);
            if (checkExist) {
                // An unknown code blocks verification only when checkExist is set; otherwise the
                // code stays with an empty name and verification passes.
                showMessage(field, "W00081"); // データが存在しません。
                field.code.requestFocus();
                field.code.clearOldText();
                return false;
            }
        }
        return true;
    }

    /**
     * 有効期間チェック
     *
     * @return true:有効期間内
     */
    protected boolean isInValidTerm() {

        // 有効期間チェックを行わない場合はチェック不要
        if (!getCompany().getAccountConfig().isSlipTermCheck()) {
            return true;
        }

        // 処理基準日を取得
        Date date = condition.getValidTerm();

        if (date == null) {
            // With no base date in the condition there is nothing to compare the entry's dates
            // against, so the entry is accepted.
            return true;
        }

        // 有効期間内であればチェック不要
        Date strDate = getEntity().getSTR_DATE();
        Date endDate = getEntity().getEND_DATE();

        // A null start or end date leaves that side open. For example, an entry with no start date
        // and an end date after the base date passes without a prompt.
        if ((strDate == null || Util.isSmallerThenByYMD(strDate, date))
            && (endDate == null || Util.isSmallerThenByYMD(date, endDate))) {
            return true;
        }

        // 有効期間外の場合、処理を継続するか確認
        if (!showConfirmMessage("Q00025", getEntity().getCITY_CODE())) { // 有効期間外のコード{0}を入力しようとしています。処理を継続しますか？
            // Declining keeps focus on the code, and code_Verify then returns false.
            field.code.requestFocus();
            field.code.clearOldText();
            return false;
        }

        // 焦点を戻す
        field.code.requestFocus();

        return true;
    }

    /**
     * [検索]ボタン
     */
    public void btnSearch_Click() {

        try {
            // The settle button is enabled again only when the search below finds at least one
            // row.
            dialog.btnSettle.setEnabled(false);

            dialog.tbl.removeRow();

            // Works on a clone so that the dialog's code and name filters never reach the shared
            // condition used for code lookups.
            FaDeclareSearchCondition con = getCondition().clone();

            con.setCodeLike(dialog.code.getText());
            con.setCityNameLike(dialog.names.getText());
            con.setNamekLike(dialog.namek.getText());

            List<FaDeclareMst> beans = getList(con);

            // 結果が存在しない場合
            if (beans == null || beans.isEmpty()) {
                if (isCheckExist()) {
                    showMessage(dialog, "I00051"); // 条件に該当するデータはありません
                }
                // An empty or failed search leaves the table empty and settle disabled. The
                // message appears only when checkExist is on.
                return;
            }

            for (FaDeclareMst bean : beans) {
                // Column 0 holds the bean itself, which getSelectedEntity reads back through
                // TReferenceDialog.SC.bean. The other columns follow in the order code, city name,
                // owner name.
                Object[] rowData = new Object[] {
                    // 以下列順
                    bean, bean.getCITY_CODE(), bean.getCITY_NAME(), bean.getOWN_NAME() };
                dialog.tbl.addRow(rowData);
            }

            dialog.btnSettle.setEnabled(true);
            // Selects the first result in advance, so settle works without a click.
            dialog.tbl.setRowSelectionInterval(0, 0);

        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * [反映]ボタン
     */
    public void btnSettle_Click() {

        try {
            // 選択されている者を取得
            entity = getSelectedEntity();

            // 選択データ無しの場合項目はクリアされている
            if (entity != null) {

                // コード
                field.code.setText(getEntity().getCITY_CODE());

                // 名称
                field.name.setText(getEntity().getOWN_NAME());

                // イベント処理
                if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
                    for (TCallBackListener listener : callBackListenerList) {
                        // Listeners run after the code and name are written, so they see the new
                        // code. The range component uses this to narrow the opposite bound.
                        listener.after();
                    }
                }

                // Stores the settled code as the field's old text once the selection has been
                // applied.
                field.code.pushOldText();
            }

            dialog.setVisible(false);
            dialog.dispose();
            field.code.requestFocus();
        } catch (Exception e) {
            errorHandler(e);
        }
    }

    /**
     * モデルのクラス名を返す
     *
     * @return モデルのクラス
     */
    protected Class getModelClass() {
        return FaDeclareManager.class;
    }

    /**
     * 検索条件モデルを返す
     *
     * @return 検索条件モデル
     */
    protected FaDeclareSearchCondition getSearchCondition() {
        return condition;
    }

    /**
     * モデルを取得する
     *
     * @return モデル
     */
    protected FaDeclareMst getInputtedEntity() {

        try {
            // 空文字の場合はスルー
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            FaDeclareSearchCondition con = condition.clone();
            // Searches for the exact code and clears any code range, so bounds set by a range
            // component cannot hide the typed code.
            con.setCode(field.getCode());
            con.setCodeFrom(null);
            con.setCodeTo(null);

            // 処理基準日(有効期間)は指定しない
            if (getCompany().getAccountConfig().isSlipTermCheck()) {
                // Clearing the base date lets an entry outside its valid term be returned, and
                // isInValidTerm then decides whether to accept it.
                con.setValidTerm(null);
            }

            List<FaDeclareMst> beans = getList(con);

            if (beans == null || beans.isEmpty()) {
                return null;
            }

            // If the server returns several matches, only the first is used.
            return beans.get(0);

        } catch (Exception e) {
            errorHandler(e);
        }

        return null;
    }

    /**
     * 検索結果リストを取得する
     *
     * @param condition
     * @return リスト
     */
    protected List<FaDeclareMst> getList(FaDeclareSearchCondition condition) {
        try {
            // Calls the model's "get" method through request. On failure the error is reported and
            // null is returned, which both callers treat like no data.
            return (List<FaDeclareMst>) request(getModelClass(), "get", new Object[] { condition });
        } catch (Exception e) {
            errorHandler(e);
            return null;
        }
    }

    /**
     * 検索条件を取得する
     *
     * @return 検索条件
     */
    public FaDeclareSearchCondition getCondition() {
        return condition;
    }

    /**
     * 検索条件を設定する
     *
     * @param condition
     */
    public void setCondition(FaDeclareSearchCondition condition) {
        this.condition = condition;
    }

    /**
     * 選択された行のデータをEntityとして返す
     *
     * @return 選択された行のデータ
     */
    protected FaDeclareMst getSelectedEntity() {
        return (FaDeclareMst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * 画面のタイトル文字列
     *
     * @return タイトル文字列
     */
    public String getDialogCaption() {
        return getWord("C03924"); // 申告地マスタ
    }

    /**
     * コードテキストのラベル名称
     *
     * @return ラベル名称
     */
    public String getCodeCaption() {
        return getWord("C03926"); // 申告地
    }

    /**
     * 略称テキストのラベル名称
     *
     * @return ラベル名称
     */
    public String getNamesCaption() {
        return getWord("C03929"); // 登録略称
    }

    /**
     * 名称テキストのラベル名称
     *
     * @return ラベル名称
     */
    public String getNamekCaption() {
        return getWord("C03927"); // 登録名称
    }

    /**
     * ユーザー毎の一覧のカラムの幅を保存するためのKEY名
     *
     * @return KEY名
     */
    public String getTableKeyName() {
        // For a field of class TFaDeclareReference and user code U01, this gives
        // TFaDeclareReferenceU01, so column widths are stored separately per field type and per
        // user.
        return field.getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * 参照画面を開くボタンの文字列
     *
     * @return ボタンの文字列
     */
    public String getButtonCaption() {
        return "C03924"; // 申告地マスタ
    }

    /**
     * set/getで使用
     *
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getEntity()
     */
    @Override
    public FaDeclareMst getEntity() {
        return (FaDeclareMst) super.getEntity();
    }

    /**
     * 外部からのセッタにも対応
     *
     * @param decl
     */
    public void setEntity(FaDeclareMst decl) {

        // null > クリア
        if (decl == null) {
            clear();
            return;
        }

        // コード
        field.code.setText(decl.getCITY_CODE());

        // 名称
        field.name.setText(decl.getOWN_NAME());

        // The code and name text are written directly from the bean, and no server lookup happens.
        entity = decl;
    }

    /**
     * コードによるデータの即時取得なしで,EntityのみSet
     *
     * @return Entity
     */
    public Object getUnspecifiedEntity() {

        // Builds a bean from the field text without a server lookup; only the code and the owner
        // name are filled in.
        FaDeclareMst bean = new FaDeclareMst();

        // コード
        bean.setCITY_CODE(field.code.getText());

        // 名称
        bean.setOWN_NAME(field.name.getText());

        return bean;

    }

    /**
     * コードのForcus out発生時にoldTextがnullの場合
     *
     */
    public void refleshEntity() {

        FaDeclareMst bean = getInputtedEntity();

        if (bean == null) {
            clear();
        } else {
            entity = bean;
            // setEntity also rewrites the code and name text from the fetched bean.
            setEntity(bean);
        }
    }

}
