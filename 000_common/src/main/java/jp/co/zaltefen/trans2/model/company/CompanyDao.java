package jp.co.zaltefen.trans2.model.company;

/** CompanyDao */
public interface CompanyDao {
}
