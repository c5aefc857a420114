package unnamed;

/**
 * Behaviour is chosen by kind, and target must be the type that kind casts to. Unlisted kinds use
 * the tr defaults.
 */
public final class ComponentListener extends tr {

    public final int kind;
    public final Object target;

    public ComponentListener(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void h(sr event, float x, float y, int pointer, Actor actor) {
        switch (kind) {
            case 5: {
                // Only pointer -1 sets I. Other pointers are ignored.
                if (pointer == -1) {
                    th0 component = (th0) target;
                    component.I = true;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void i(int pointer) {
        switch (kind) {
            case 5: {
                if (pointer == -1) {
                    th0 component = (th0) target;
                    component.I = false;
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public boolean p(float x, float y) {
        switch (kind) {
            case 1: {
                GameScreen3 scene = (GameScreen3) target;
                // screen position to isometric tile coordinates
                double yD = (y - 16.0F) / -32.0F * 2;
                double xD = (x - 32.0F) / 32.0F;
                float yF = (float) yD;
                float xF = (float) xD;
                float addition = (xF + yF) / 2;
                float subtraction = (yF - xF) / 2;
                float i = Math.round(addition);
                float j = Math.round(subtraction);
                scene.dialogs.setHoverTile(i, j);
                return false;
            }
            default: {
                return super.p(x, y);
            }
        }
    }

    @Override
    public boolean q(sr event, float amountX, float amountY) {
        switch (kind) {
            case 2: {
                ChartScreen scene = (ChartScreen) target;
                th0 chart = scene.chartView;
                // Positive amountY steps back by chart.x and negative steps forward. Zero is not
                // consumed.
                if (amountY != 0) {
                    float prev = chart.f0();
                    float step = chart.x;
                    if (amountY > 0) {
                        chart.h0((prev - step));
                        return true;
                    }
                    if (amountY < 0) {
                        chart.h0((prev + step));
                        return true;
                    }
                }
                return false;
            }
            case 3: {
                RankingList list = (RankingList) target;
                // For example, amountY 38 scrolls by 2. The event is consumed only when the amount
                // is nonzero.
                float amount = amountY / 19;
                ChartScreen scene = list.scroller;
                float newScroll = scene.chartView.e0() - amount;
                scene.chartView.h0(newScroll);
                return amount != 0;
            }
            case 4: {
                event.a();
                pe0 pane = (pe0) target;
                oc0 area = pane.E;
                pane.w0();
                boolean enabled = pane.M;
                // With neither flag set, the scroll is not consumed.
                if (!enabled && !pane.L) {
                    return false;
                }
                float temp;
                // Afterwards amountX drives the Q/U axis and amountY the P/T axis. With one flag
                // set, a zero delta on one axis is filled from the other.
                if (enabled) {
                    if (!pane.L && amountY == 0.0F) {
                        amountY = amountX;
                    } else {
                        temp = amountY;
                        amountY = amountX;
                        amountX = temp;
                    }
                } else if (pane.L && amountX == 0.0F) {
                    amountX = amountY;
                } else {
                    temp = amountY;
                    amountY = amountX;
                    amountX = temp;
                }
                float height = area.d;
                // The step per unit is min(size, max(0.9*size, 0.1*total)/4). For example, height
                // 200 with U 1000 gives 45. The result is clamped to [0, U].
                pane.u0(p00.a(Math.min(height, Math.max(height * 0.9F, pane.U * 0.1F) / 4.0F) * amountX + pane.Q, 0.0F, pane.U));
                float width = area.c;
                pane.P = p00.a(Math.min(width, Math.max(0.9F * width, pane.T * 0.1F) / 4.0F) * amountY + pane.P, 0.0F, pane.T);
                return true;
            }
            default: {
                return super.q(event, amountX, amountY);
            }
        }
    }

    @Override
    public boolean t(sr event, float x, float y, int pointer, int button) {
        switch (kind) {
            case 0: {
                Handler2 handler = (Handler2) target;
                handler.accept(event);
                return false;
            }
            case 5: {
                th0 component = (th0) target;
                int active = component.G;
                // A press is taken only for the button in G (or any button when G is -1), and only
                // while no pointer is held. The pressing pointer is then recorded.
                if ((active == -1 || active == button) && component.H == -1) {
                    component.H = pointer;
                    component.b0(x, y);
                    return true;
                }
                return false;
            }
            default: {
                return super.t(event, x, y, pointer, button);
            }
        }
    }

    @Override
    public void v(sr event, float x, float y, int pointer) {
        switch (kind) {
            case 5: {
                th0 component = (th0) target;
                component.b0(x, y);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void w(sr event, float x, float y, int pointer, int button) {
        switch (kind) {
            case 5: {
                th0 component = (th0) target;
                // Only the held pointer's release counts. When b0 returns true the G call is
                // skipped.
                if (pointer == component.H) {
                    component.H = -1;
                    if (!event.b()) {
                        if (component.b0(x, y)) {
                            return;
                        }
                    }
                    p50 pool = Actor.r;
                    Object event2 = pool.c(Event.class);
                    component.G((Event) event2);
                    // The pooled event is reused after release, so G must not keep a reference to
                    // it.
                    pool.b(event2);
                }
                break;
            }
            default: {
                break;
            }
        }
    }
}
