/*
 * Drives the fixed-asset detail reference field: it checks a typed detail code against the server,
 * fills the search dialog and settles the chosen FaDetailMst into the field. init sets up the
 * shared condition with the login company as KaiCode. Lookups and dialog searches clone it and
 * read through getList, which calls the model's getFaDetailInfo method. The entity field, set by
 * verify, settle, setEntity and refleshEntity, is what getEntity casts and returns.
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
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailInfoManager;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMasterSearchCondition;
import jp.co.zaltefen.trans2.fa.model.construction.detail.FaDetailMst;

/**
 * 固定資産内容マスタコントローラ
 */
public class TFaDetailReferenceController extends TReferenceController {

    /** 検索条件 */
    protected FaDetailMasterSearchCondition condition;

    /**
     * コンストラクタ
     * 
     * @param field
     */
    public TFaDetailReferenceController(TReference field) {
        super(field);
    }

    @Override
    public void init() {
        super.init();
        // Each init replaces the condition, including one passed earlier through setCondition.
        initSearchCondition();

    }

    /**
     * 検索条件
     * 
     * @return 検索条件
     */
    protected FaDetailMasterSearchCondition createSearchCondition() {
        return new FaDetailMasterSearchCondition();
    }

    /**
     * 検索条件の初期化
     */
    protected void initSearchCondition() {

        condition = createSearchCondition();

        condition.setKaiCode(TLoginInfo.getCompany().getCode());
    }

    /*
     * (非 Javadoc)
     * 
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#code_Verify(javax.swing.JComponent)
     */
    public boolean code_Verify(JComponent comp) {
        // 空文字の場合はスルー
        if (Util.isNullOrEmpty(field.getCode())) {
            // A blank code clears the selection and the name, and counts as valid.
            entity = null;
            field.name.setText(null);
            return true;
        }
        // コードの値が変わっていなければ処理不要
        if (!field.code.isValueChanged()) {
            // An unchanged code needs no new server lookup.
            return true;
        }
        // The lookup ignores the base date, so an entry outside its term still comes back and can
        // be confirmed below.
        entity = getInputtedEntity();

        if (entity != null) {

            // 有効期間チェック
            if (!isInValidTerm()) {
                return false;
            }

            // The field shows the short name DET_NAME_S, the same value written by settle and
            // setEntity.
            field.name.setText(getEntity().getDET_NAME_S());
            return true;
        } else {
            field.name.setText(null);
            if (checkExist) {
                // Only with checkExist on is an unknown code rejected and focus kept on it;
                // otherwise verification passes with an empty name.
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
            // When the company turns off the slip term check, every found code is accepted.
            return true;
        }

        // 処理基準日を取得
        Date date = condition.getTermBasisDate();

        if (date == null) {
            // A condition without a base date skips the date comparison.
            return true;
        }

        // 有効期間内であればチェック不要
        Date strDate = getEntity().getSTR_DATE();
        Date endDate = getEntity().getEND_DATE();

        // Either date may be null to mean open-ended; an entry with a start date before the base
        // date and no end date is accepted with no prompt.
        if ((strDate == null || Util.isSmallerThenByYMD(strDate, date))
            && (endDate == null || Util.isSmallerThenByYMD(date, endDate))) {
            return true;
        }

        // 有効期間外の場合、処理を継続するか確認
        if (!showConfirmMessage("Q00025", getEntity().getDET_CODE())) { // 有効期間外のコード{0}を入力しようとしています。処理を継続しますか？
            // When the user says no, focus returns to the code and the old text is cleared before
            // returning false.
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
            // Settle stays disabled until at least one row is listed.
            dialog.btnSettle.setEnabled(false);

            dialog.tbl.removeRow();

            // The dialog's filters go into a clone, so code lookups keep using the unfiltered
            // shared condition.
            FaDetailMasterSearchCondition con = getCondition().clone();

            con.setCodeFront(dialog.code.getText());
            con.setNamesLike(dialog.names.getText());
            con.setNamekLike(dialog.namek.getText());

            List<FaDetailMst> beans = getList(con);

            // 結果が存在しない場合
            if (beans == null || beans.isEmpty()) {
                if (isCheckExist()) {
                    showMessage(dialog, "I00051"); // 条件に該当するデータはありません
                }
                // No rows leaves settle disabled; the I00051 message is shown only if checkExist
                // is on.
                return;
            }

            for (FaDetailMst bean : beans) {
                Object[] rowData = new Object[] {
                    // 以下列順
                    bean, bean.getDET_CODE(), bean.getDET_NAME_S(), bean.getDET_NAME_K() };
                dialog.tbl.addRow(rowData);
            }

            dialog.btnSettle.setEnabled(true);
            // The first row is selected in advance, so settle can be pressed at once.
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
                field.code.setText(getEntity().getDET_CODE());

                // 名称
                field.name.setText(getEntity().getDET_NAME_S());

                // イベント処理
                if (callBackListenerList != null && !callBackListenerList.isEmpty()) {
                    for (TCallBackListener listener : callBackListenerList) {
                        // Callbacks run once the new code is in the field; the range component
                        // reads it here to set the other bound.
                        listener.after();
                    }
                }

                // The settled code becomes the field's old text.
                field.code.pushOldText();
            }

            dialog.setVisible(false);
            // The dialog is closed and disposed even when no row was selected.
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
        return FaDetailInfoManager.class;
    }

    /**
     * 検索条件モデルを返す
     * 
     * @return 検索条件モデル
     */
    protected FaDetailMasterSearchCondition getSearchCondition() {
        return condition;
    }

    /**
     * モデルを取得する
     * 
     * @return モデル
     */
    protected FaDetailMst getInputtedEntity() {

        try {
            // 空文字の場合はスルー
            if (Util.isNullOrEmpty(field.getCode())) {
                return null;
            }

            FaDetailMasterSearchCondition con = condition.clone();
            con.setCodeFrom(field.getCode());
            // Setting both range bounds to the typed code makes an exact search and overrides any
            // bounds a range component set.
            con.setCodeTo(field.getCode());

            // 処理基準日(有効期間)は指定しない
            if (getCompany().getAccountConfig().isSlipTermCheck()) {
                // The base date is dropped so that isInValidTerm, not the server, decides about
                // entries outside their term.
                con.setTermBasisDate(null);
            }

            List<FaDetailMst> beans = getList(con);

            if (beans == null || beans.isEmpty()) {
                return null;
            }

            // The first returned row wins when several match.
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
    protected List<FaDetailMst> getList(FaDetailMasterSearchCondition condition) {
        try {
            // Exceptions are reported through errorHandler and turned into null, which callers
            // handle like an empty result.
            return (List<FaDetailMst>) request(getModelClass(), "getFaDetailInfo", new Object[] { condition });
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
    public FaDetailMasterSearchCondition getCondition() {
        return condition;
    }

    /**
     * 検索条件を設定する
     * 
     * @param condition
     */
    public void setCondition(FaDetailMasterSearchCondition condition) {
        this.condition = condition;
    }

    /**
     * 選択された行のデータをEntityとして返す
     * 
     * @return 選択された行のデータ
     */
    protected FaDetailMst getSelectedEntity() {
        return (FaDetailMst) dialog.tbl.getSelectedRowValueAt(TReferenceDialog.SC.bean);
    }

    /**
     * 画面のタイトル文字列
     * 
     * @return タイトル文字列
     */
    public String getDialogCaption() {
        return getWord("C03932"); // 固定資産内容マスタ
    }

    /**
     * コードテキストのラベル名称
     * 
     * @return ラベル名称
     */
    public String getCodeCaption() {
        return getWord("C03933"); // 内容コード
    }

    /**
     * 略称テキストのラベル名称
     * 
     * @return ラベル名称
     */
    public String getNamesCaption() {
        return getWord("C03934"); // 登録略称
    }

    /**
     * 名称テキストのラベル名称
     * 
     * @return ラベル名称
     */
    public String getNamekCaption() {
        return getWord("C03935"); // 登録名称
    }

    /**
     * ユーザー毎の一覧のカラムの幅を保存するためのKEY名
     * 
     * @return KEY名
     */
    public String getTableKeyName() {
        // A field of class TFaDetailReference used by user U01 gets the key TFaDetailReferenceU01.
        return field.getClass().getSimpleName() + getUser().getCode();
    }

    /**
     * 参照画面を開くボタンの文字列
     * 
     * @return ボタンの文字列
     */
    public String getButtonCaption() {
        return getWord("C03932"); // 固定資産内容マスタ
    }

    /**
     * set/getで使用
     * 
     * @see jp.co.zaltefen.trans2.common.gui.TReferenceController#getEntity()
     */
    @Override
    public FaDetailMst getEntity() {
        return (FaDetailMst) super.getEntity();
    }

    /**
     * 外部からのセッタにも対応
     * 
     * @param detail
     */
    public void setEntity(FaDetailMst detail) {

        // null > クリア
        if (detail == null) {
            // null clears the field rather than setting an empty entity.
            clear();
            return;
        }

        // コード
        field.code.setText(detail.getDET_CODE());

        // 名称
        field.name.setText(detail.getDET_NAME_S());

        // The code and short name shown come from the bean; nothing is fetched from the server.
        entity = detail;
    }

    /**
     * コードによるデータの即時取得なしで,EntityのみSet
     * 
     * @return Entity
     */
    public Object getUnspecifiedEntity() {

        // Only DET_CODE and DET_NAME_S are filled, both taken from the field text without a
        // lookup.
        FaDetailMst detail = new FaDetailMst();

        // コード
        detail.setDET_CODE(field.code.getText());

        // 名称
        detail.setDET_NAME_S(field.name.getText());

        return detail;

    }

    /**
     * コードのForcus out発生時にoldTextがnullの場合
     * 
     */
    public void refleshEntity() {

        FaDetailMst bean = getInputtedEntity();

        if (bean == null) {
            // A code that no longer resolves clears the field.
            clear();
        } else {
            // Only the entity is replaced; the field's code and name text stay as typed.
            entity = bean;
        }
    }

}
