/*
 * Four shop tabs in declaration order: home, buy, sell and craft.
 */
package unnamed;

public enum ShopTab {
  HOME,
  BUY,
  SELL,
  CRAFT;
}
