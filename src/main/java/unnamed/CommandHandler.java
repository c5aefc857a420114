package unnamed;

/**
 * mode picks both the behaviour and the target type: 0 expects a ComponentBinding, any other value
 * a SkillTreeListener. A wrong target fails its cast in apply.
 */
public final class CommandHandler implements Transform {
    public final Disposable target;
    public final int mode;

    public CommandHandler(Disposable target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object p) {
        Boolean result;
        switch (mode) {
            // Sends the text tagged with the current match id and always reports TRUE.
            case 0:
                ComponentBinding binding = (ComponentBinding) this.target;
                String text = (String) p;
                GameContext context = binding.service.bus;
                int matchId = context.match.status;
                TextEntry entry = new TextEntry();
                entry.id = matchId;
                entry.text = text;
                context.sendPacket(entry);
                return Boolean.TRUE;
            default:
                SkillTreeListener listener = (SkillTreeListener) this.target;
                String playerName = (String) p;
                GameContext gameContext = listener.controller.game;
                ArrayIterator iter = gameContext.match.timers.map.entries();
                Integer id;

                // Names are matched ignoring case. The first learned spell whose name matches gets
                // a FlagCountPacket, and the method returns TRUE.
                while (iter.hasNext()) {
                    id = ((Span2) iter.next()).start;
                    int memberId = id;
                    if (playerName.equalsIgnoreCase(gameContext.playerRoster.getSpellData(memberId).name)) {
                        int currentMatchId = gameContext.match.status;
                        FlagCountPacket packet = new FlagCountPacket();
                        packet.flag = currentMatchId;
                        packet.count = id;
                        gameContext.sendPacket(packet);
                        result = Boolean.TRUE;
                        return result;
                    }
                }

                // When no member matches, it shows the not-learned dialog and returns FALSE
                // without sending anything.
                Dialog dialog = listener.screen.disposables.find(Dialog.class);
                dialog.setStyle(1);
                dialog.setMessage(ServerMessage.SKILL_FORGET_NOT_LEARNED);
                dialog.attachTo(listener.view.emptyStage);
                result = Boolean.FALSE;

                return result;
        }
    }
}
