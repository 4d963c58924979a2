package jp.co.zaltefen.trans2.lm.model.slip.parts;

import jp.co.zaltefen.trans2.model.slip.parts.FunctionalCurrency;

/**
 * 機能通貨取得クラス(借入金管理の伝票用): 伝票の会社・計上日の機能通貨レートで機能通貨仕訳を作る
 * (作成は FunctionalCurrency のまま、決済レート用などの派生クラスがレート取得を替える)
 */
public class LmFunctionalCurrency extends FunctionalCurrency {
}
