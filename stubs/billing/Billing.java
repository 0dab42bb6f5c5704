// Stand-in for the store's in-app billing service, which can't be had here: no payment is ever made,
// so purchase always answers unpaid. Only test code may set paid to true.
package billing;

public class Billing {
	/** 테스트 코드만 true 로 바꾼다. */
	public static boolean paid = false;

	/** 상품 하나의 결제: 결제되었으면 true. */
	public static boolean purchase(String item) {
		return paid;
	}
}
