package jp.co.zaltefen.trans2.sc.model.shipbudget;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.sc.define.ODType;
import jp.co.zaltefen.trans2.sc.model.shipitem.ShipItemSearchCondition;

/**
 * 船費予実情報
 */
public interface ShipBudgetDao {

    /** Bean */
    public Class BEAN = ShipBudget.class;

    /**
     * 会社コード、船舶コード、船主コード、見積年指定し船費情報取得
     *
     * @param kaisyaCode 会社コード
     * @param vesselCode 船舶コード
     * @param ownerCode 船主コード
     * @param estYear 見積年
     * @return 登録済みの船費情報
     * @throws TException 例外
     */
    public ShipBudget get(String kaisyaCode, String vesselCode, String ownerCode, int estYear) throws TException;

    /**
     * 検索条件指定し一致する船費情報取得
     *
     * @param condition 船費予実検索条件
     * @return 登録済みの船費情報
     * @throws TException 例外
     */
    public List<ShipBudget> get(ShipBudgetSearchCondition condition) throws TException;

    /**
     * 検索条件指定して一致する船費情報取得
     *
     * @param condition
     * @return 登録済みの船費情報
     * @throws TException 例外
     */
    public List<ShipBudgetListViewObject> getDataForList(ShipBudgetSearchCondition condition) throws TException;

    /**
     * 船費予実存在チェック
     *
     * @param registShipBudget 船費予実情報
     * @return 存在する場合、true
     * @throws TException 例外
     */
    public boolean exists(ShipBudget registShipBudget) throws TException;

    /**
     * 詳細情報存在チェック
     *
     * @param registShipBudget 船費予実情報
     * @param odtype 船費区分
     * @return 存在する場合、true
     * @throws TException 例外
     */
    public boolean existsDetail(ShipBudget registShipBudget, ODType odtype) throws TException;

    /**
     * 新規登録
     *
     * @param registShipBudget 新規船費情報
     * @param oDType 船費区分
     * @throws TException 例外
     */
    public void entry(ShipBudget registShipBudget, ODType oDType) throws TException;

    /**
     * 船費予実情報更新
     *
     * @param shipBudget 更新対象情報
     * @param mydata 船費区分
     * @throws TException 例外
     */
    public void modify(ShipBudget shipBudget, ODType mydata) throws TException;

    /**
     * 該当船費予実情報削除
     *
     * @param shipBudget 船費情報
     * @throws TException 例外
     */
    public void delete(ShipBudget shipBudget) throws TException;

    /**
     * 自分以外ロックチェック
     *
     * @param condition 検索条件
     * @throws TException 例外
     */
    public void checkOtherLocked(ShipBudgetSearchCondition condition) throws TException;

    /**
     * ロック
     *
     * @param condition 検索条件
     * @throws TException 例外
     */
    public void lock(ShipBudgetSearchCondition condition) throws TException;

    /**
     * 全アンロック
     *
     * @throws TException 例外
     */
    public void unlockAll() throws TException;

    /**
     * 検索条件指定して一致する船費ヘッダ情報を取得
     *
     * @param condition 検索条件
     * @return 登録済みの船費情報
     * @throws TException
     */
    public List<ShipBudgetListViewObject> getShipBudgetHeader(ShipBudgetSearchCondition condition) throws TException;

    /**
     * 船費予実用項目情報を取得
     *
     * @param condition
     * @return List<ShipItemForShipBudget>
     * @throws TException
     */
    public List<ShipItemForShipBudget> getShipItemForShipBudget(ShipItemSearchCondition condition) throws TException;

    /**
     * 検索条件で指定する、会社コード、見積年のレートを取得
     *
     * @param serachCondition 会社コード、見積年
     * @return レート
     * @throws TException 例外
     */
    public BigDecimal getExRateOnEstYear(ShipBudgetSearchCondition serachCondition) throws TException;
}
