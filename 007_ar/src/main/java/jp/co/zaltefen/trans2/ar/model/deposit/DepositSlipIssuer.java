package jp.co.zaltefen.trans2.ar.model.deposit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.exception.TWarningException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.slip.Slip;
import jp.co.zaltefen.trans2.model.user.User;

/**
 * 入金データから仕訳を作成する処理のインターフェース
 */
public interface DepositSlipIssuer {

    /**
     * 入金データから仕訳のリストを作成する．
     *
     * @param company
     * @param user
     * @param depo
     * @return List 入金データから作成された複数の仕訳もしくは入力伝票のデータ
     * @throws TWarningException
     * @throws TException
     */
    public List<List<Slip>> issueSlip(Company company, User user, DepositData depo) throws TWarningException,
        TException;
}
