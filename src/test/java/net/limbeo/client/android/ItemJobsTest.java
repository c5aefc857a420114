package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;

import java.util.List;

import org.junit.Test;

import unnamed.AccountScreen;
import unnamed.ActionHandler5;
import unnamed.Actor;
import unnamed.ActionDispatcher3;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.ModeCallback;
import unnamed.NodeGroup;
import unnamed.StyledButton;

/** The character and item jobs: delete, junk, use, item info, craft, bank, locker, doors, chests. */
public class ItemJobsTest extends JobTest {

    /** The button under the actor whose click hands on to the handler that the test names. */
    static StyledButton buttonOf(Actor actor, java.util.function.Predicate<Object> handler) {
        if (actor instanceof StyledButton) {
            for (Object each : actor.listeners) {
                if (each instanceof ActionHandler5 && handler.test(((ActionHandler5) each).target)) {
                    return (StyledButton) actor;
                }
            }
        }
        if (actor instanceof NodeGroup) {
            for (Object child : ((NodeGroup) actor).children) {
                StyledButton found = buttonOf((Actor) child, handler);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSlotsDeleteButtonDeletesTheCharacterAfterTwoConfirmations() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        try {
            server.passwords.put("tester", "secret1");
            GameConnectionController controller = connect(server);
            GameContext context = controller.accountStore.context;
            login(controller, "tester", "secret1");
            renderUntil(() -> context.match.level == 3);
            new ActionDispatcher3(controller, 4).accept(null);
            renderUntil(() -> controller.playerWindows.stage != null);
            controller.playerWindows.redSlider.content = "hero";
            new ActionDispatcher3(controller, 6).accept(null);
            renderUntil(() -> !((List) context.match.session.entries).isEmpty());
            // The first slot's delete button asks; a second press sends the request and asks
            // again; that question's OK deletes the character: the slot is empty.
            AccountScreen slot = (AccountScreen) controller.loginWindows.accountPanel.buttons.get(0);
            StyledButton delete = buttonOf(slot, target -> target instanceof ModeCallback && ((ModeCallback) target).mode == 1);
            delete.hoverTimer.onClick(null, 0, 0);
            assertNotNull(controller.notifications.parent);
            delete.hoverTimer.onClick(null, 0, 0);
            renderUntil(() -> context.match.currentId != 0);
            controller.notifications.okButton.hoverTimer.onClick(null, 0, 0);
            renderUntil(() -> ((List) context.match.session.entries).isEmpty());
            assertTrue(((List) context.match.session.entries).isEmpty());
            assertNull(server.characterNamed("hero"));
            assertEquals("", slot.nameLabel.text.toString());
            assertEquals(0, context.match.selection.second);
        } finally {
            server.close();
        }
    }
}
