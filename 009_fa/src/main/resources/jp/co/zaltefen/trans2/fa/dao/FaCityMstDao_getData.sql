SELECT
	city.*
FROM
	FA_CITY_MST city
WHERE
	(/*condition.codeFront*/'' IS NULL OR city.CITY_CODE LIKE /*condition.codeFront*/'')
	AND (/*condition.codeFrom*/'' IS NULL OR city.CITY_CODE >= /*condition.codeFrom*/'')
	AND (/*condition.codeTo*/'' IS NULL OR city.CITY_CODE <= /*condition.codeTo*/'')
	AND (/*condition.namesLike*/'' IS NULL OR city.CITY_NAME LIKE /*condition.namesLike*/'')
	AND (/*condition.namekLike*/'' IS NULL OR city.CITY_NAME_K LIKE /*condition.namekLike*/'')
	AND (/*condition.termBasisDate*/null IS NULL OR (city.STR_DATE <= /*condition.termBasisDate*/null AND city.END_DATE >= /*condition.termBasisDate*/null))
ORDER BY
	city.CITY_CODE
